/*
 * Hive UDF that returns 1 when an operation string contains any entry of a list of substrings, and
 * 0 for other strings or null.
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class FindOperate extends UDF {
	public int evaluate(Text opa) {

		if (opa != null) {

			String op = opa.toString();
			// Matching is by substring, so short entries like "in" and "v" accept many values; for
			// example, "view" gives 1 through "v".
			if (op.contains("page") || op.contains("in") || op.contains("openpush") || op.contains("ts") || op.contains("v")
				|| op.contains("pushon")|| op.contains("od") || op.contains("pushoff") || op.contains("end") || op.contains("outshow")
				|| op.contains("outclick") || op.contains("newsdown") || op.contains("newsshow")|| op.contains("action") || op.contains("login")
				|| op.contains("duration") || op.contains("adinfo") || op.contains("adclick")||op.contains("pushstatus"))
				return 1;
			else
				return 0;

		} else {
			return 0;
		}
	}
}
