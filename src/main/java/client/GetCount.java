/*
 * Hive UDF that counts the integers in a separated string that are greater than threshold and
 * returns that count plus one; null arguments give 0.
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetCount extends UDF {

	public int evaluate(Text str, Text separator, Text threshold) {

		int tmp = 0;
		int result = 0;
		if (str == null || separator == null || threshold == null) {
			return result;
		}
		try {
			String[] tempArr = str.toString().split(separator.toString());
			int iThreshold = Integer.parseInt(threshold.toString());
			for (String t : tempArr) {
				tmp = Integer.parseInt(t);
				result = tmp > iThreshold ? result + 1 : result;
			}
			// With "5,20,30", separator "," and threshold 10, two values exceed the threshold, so
			// 3 is returned.
			return result + 1;
		} catch (Exception e) {
			// A non-integer piece stops the loop and returns the count so far, without the extra
			// one.
			return result;
		}

	}

}
