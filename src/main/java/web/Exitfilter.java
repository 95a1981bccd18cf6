/*
 * Maps an integer to 1 when it equals 1 and to 0 otherwise. A null argument throws when it is
 * unboxed.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;

@SuppressWarnings("deprecation")
public class Exitfilter extends UDF{	
	public Integer evaluate(Integer n){
		if (n==1)
			return 1;
		else
			return 0;
	}
}
