/*
 * Appends to str the single path segment at index split-1, ending in "/".
 */
package media;

import org.apache.hadoop.hive.ql.exec.UDF;


public final class ChannelMaker2 extends UDF {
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
		sb.append(strs[split - 1]);
		sb.append("/");
		return sb.toString();
	}

}
