/*
 * Pulls the value of the "ch" parameter out of a URL, giving "#" when it is absent or empty and
 * "wrong" on failure.
 */
package other;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetWapChs extends UDF {
	public Text evaluate(String url) {

		try {
			if (url.contains("ch=")) {
				// Pipes, question marks and ampersands all become "#", so "x?ch=abc&y=1" yields
				// "abc".
				String chs = url.replaceAll("\\|", "#").replaceAll("\\?", "#").replaceAll("&", "#").split("ch=")[1].split("#")[0];
				if (chs.contains("imgnum")){
					// Anything from "imgnum" onward is dropped.
					chs = chs.split("imgnum")[0];
				}
				if (chs != null && !chs.equals("") && !chs.equals("#")) {
					return new Text(chs);
				} else {
					return new Text("#");
				}
			} else {
				return new Text("#");
			}
		} catch (Exception e) {

			return new Text("wrong");

		}

	}

}
