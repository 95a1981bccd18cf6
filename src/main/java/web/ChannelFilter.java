/*
 * Classifies an id by a single character position and returns 1 or 0 for use as a numeric filter.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

@SuppressWarnings("deprecation")
public final class ChannelFilter extends UDF {

	/**
	 * Returns 1 when the second-to-last character is '9', otherwise 0.
	 */
	public Integer evaluate(Text uid) {
		try {
			int size = uid.toString().length();

			// Ids of length 0 or 1 have no second-to-last character, and a null id throws and
			// gives 0.
			if (size > 1) {
				if (uid.charAt(size - 2) == '9')
					return 1;
				else
					return 0;
			}else
				return 0;
		} catch (Exception e) {
			return 0;
		}
	}
}
