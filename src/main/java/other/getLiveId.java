/*
 * Extracts a live id from a URL, trying lowercase "liveid=" before "liveId=".
 */
package other;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class getLiveId extends UDF {

	public Text evaluate(String url) {

		String[] splitParsStrings = {"liveid=","liveId="};
		try {
			for (String splitPar: splitParsStrings){
				if (url.contains(splitPar)) {
					// The value ends at the next ?, & or #, so "a?liveid=12&x=1" gives "12".
					String liveId = url.split(splitPar)[1].replaceAll("\\?", "#").replaceAll("&", "#").split("#")[0];					
					return new Text(liveId);
				}
			}
		} catch (Exception e) {

			return new Text("#");

		}

		return new Text("#");

	}

}
