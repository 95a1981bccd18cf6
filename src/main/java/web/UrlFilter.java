/*
 * Hive UDF that cuts a URL at the first occurrence of a given separator and lowercases the part
 * before it. A URL without the separator comes back unchanged.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class UrlFilter extends UDF {

	/**
	 * @param split 需要过滤的符号
	 */
	public Text evaluate(Text url, String split) {
		if (url == null) {
			return new Text("#");
		}

		String[] strs = null;
		try {
			if (url.toString().contains(split) == false) {
				return url;
			} else {
				// split takes a regex, so ? and . are escaped first. Any other separator is passed
				// through as a pattern exactly as given.
				if (split.equals("?")) {
					split = "\\" + split;
				} else if (split.equals(".")) {
					split = "\\" + split;
				}

				strs = url.toString().split(split);
				return new Text(strs[0].toLowerCase());
			}
		} catch (Exception e) {
			// On failure the exception text is returned instead of a URL.
			return new Text(e.toString());
		}
	}
}
