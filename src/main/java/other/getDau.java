/*
 * Flags an event as counting toward daily active users: 1 unless the type is empty, heartbeat,
 * push access or a silent-download action.
 */
package other;

import org.apache.hadoop.hive.ql.exec.UDF;

public class getDau extends UDF {

	public int evaluate(String typ, String content) {
		try {
			if (typ == null || typ.equals("#") || typ.equals("")) {
				return 0;
			}
			if (typ.equals("hb") || typ.equals("pushaccess")
					|| (typ.equals("action") && content.contains("news_silence_download_complete")))
				return 0;
			return 1;
		}  catch (Exception e) {
			return 0;
		}
	}
}
