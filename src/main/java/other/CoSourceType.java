/*
 * Classifies a mark by prefix as video, zbs or unknown.
 */
package other;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class CoSourceType extends UDF {

	public Text evaluate(String mark) {
		if (mark.startsWith("_v_")) {
			return new Text("video");
		} else if (mark.startsWith("_zbs")) {
			return new Text("zbs");
		} else {
			return new Text("unknown");
		}
	}
}
