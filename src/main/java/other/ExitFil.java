/*
 * Maps a flag to 1 when it equals 1 and to 0 otherwise.
 */
package other;

import org.apache.hadoop.hive.ql.exec.UDF;

public class ExitFil extends UDF {
	public Integer evaluate(Integer n) {
		if (n == 1) {
			return 1;
		} else {
			return 0;
		}

	}
}
