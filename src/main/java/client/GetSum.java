/*
 * Sums the integer fields of a string that lie below a threshold; any null argument gives 0.
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetSum extends UDF{
	public int evaluate(Text str, Text separator, Text threshold){
		int sum = 0;
		if(str == null || separator == null || threshold == null)
			return sum;
		try{
			// The separator is a regex. "3,10,4" with "," and "5" gives 7. A non-integer field
			// stops the loop and returns the sum so far.
			String strs[] = str.toString().split(separator.toString());
			int thr = Integer.parseInt(threshold.toString());
			int tmp = 0;
			for(String s : strs){
				tmp = Integer.parseInt(s);
				sum = tmp < thr?sum + tmp:sum;
			}
		}catch(Exception e){
			return sum;
		}
		return sum;
	}
}
