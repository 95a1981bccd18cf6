/*
 * Builds a channel prefix from a URL that starts with str, appending one or two path segments.
 */
package media;

import org.apache.hadoop.hive.ql.exec.UDF;

public final class ChannelMaker extends UDF {
	public String evaluate(String url, Integer split, String str) {
		if (url == null || url.length() < 2) {
			return "#";
		}
		url = url.trim();
		if (!url.startsWith(str)) {
			return "#";
		}
		String[] strs = url.split("/");
		if (strs.length < split) {
			return "#";
		}
		StringBuffer sb = new StringBuffer(str);
		if (split == 4) {
			sb.append(strs[split - 1]);
			sb.append("/");
			return sb.toString();
		}
		sb.append(strs[split - 2]);
		sb.append("/");
		sb.append(strs[split - 1]);
		sb.append("/");
		return sb.toString();
	}

}
