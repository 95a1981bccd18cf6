/*
 * Hive UDF that normalizes a channel code: null becomes "#", "chvideo" becomes "sp", codes with an
 * "srhkey_" or "htkey_" prefix collapse to "srhkey" or "htkey", and other codes pass through
 * unchanged.
 */
package client;

import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;

public class GetCh extends UDF {

	final static String patternSrh = "^srhkey_.*";
	final static String patternHt = "^htkey_.*";

	public String evaluate(String ch) {
		if (ch == null)
			return "#";
		if ("chvideo".equals(ch))
			return "sp";
		if (Pattern.matches(patternSrh, ch))
			return "srhkey";
		else if (Pattern.matches(patternHt, ch))
			return "htkey";
		else
			return ch;
	}

}
