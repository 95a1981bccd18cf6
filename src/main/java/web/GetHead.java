/*
 * Returns the part of a browser string before the first underscore, but keeps strings that contain
 * "IE" or "ie" whole. A null input comes back as null.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;

public class GetHead extends UDF {

	public String evaluate(String browser) {
		try {
			if (browser.indexOf("IE") != -1 || browser.indexOf("ie") != -1)
				return browser;
			String[] items = browser.split("_");
			return items[0];
		} catch (Exception e) {
			return browser;
		}
	}
}
