/*
 * Returns 0 for every input and ignores the argument.
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class UaFilter extends UDF{
	public int evaluate(Text ua){
		return 0;
	}
}
