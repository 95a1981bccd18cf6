/*
 * Normalizes a URL for Hive by cutting an underscore suffix off its second-to-last path segment.
 * This happens only when that segment holds nothing but digits and underscores, with at least one
 * underscore. Any other URL, including null, empty or "#", is returned unchanged.
 */
package wap;

import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;

public final class GroupDocFilter extends UDF {
	public String evaluate(String url) {
		String result = url;
		if(url != null) {
			if(url.equals("") || url.equals("#")) {
				return result;
			}
			String[] strs = url.split("/");
			// An empty segment also matches [0-9]*, so a URL with an empty second-to-last segment
			// is left alone.
			if(strs.length > 2 && !isNumeric(strs[strs.length - 2])) {
				if(strs.length > 2 && hasNumeric(strs[strs.length - 2])) {
					// Example: ".../12_3/x" becomes ".../12/x"; a segment of underscores alone becomes empty.
					String[] s = strs[strs.length - 2].split("_", -1);
					strs[strs.length -2] = s[0];
					return toStr(strs);
				}
				return result;
			}
			return url;
		}
		return result;
	}

	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	public static boolean hasNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9_]*");
		return pattern.matcher(str).matches();
	}
	
	/**
	 * split("/") drops trailing empty pieces, so "a/12_3/x/" becomes "a/12/x" without its final
	 * slash.
	 */
	public static String toStr(String[] strs) {
		String res = "";
		for(String s : strs) {
			res += s + "/";
		}
		return res.substring(0, res.length() - 1);
	}
}
