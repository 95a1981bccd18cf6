/*
 * Counts a page view only on the first page of paged URLs.
 */
package other;

import org.apache.hadoop.hive.ql.exec.UDF;

public class SrcUV extends UDF {

	public Integer evaluate(String url, Integer uv) {
		String urlStr = url.toLowerCase();
		// Matching is case-insensitive after lowercasing: "#p=2" gives 0, while "#p=1" or no
		// marker keeps uv.
		if ((urlStr.contains("#p=") && !urlStr.endsWith("#p=1")) || (urlStr.contains("#imgnum=") && !urlStr.endsWith("#imgnum=1"))) {
			return 0;
		} else {
			return uv;
		}
	}

	/**
	 * Same rule as above, returning 1 instead of a passed-in count.
	 */
	public Integer evaluate(String url) {
		String urlStr = url.toLowerCase();
		if ((urlStr.contains("#p=") && !urlStr.endsWith("#p=1")) || (urlStr.contains("#imgnum=") && !urlStr.endsWith("#imgnum=1"))) {
			return 0;
		} else {
			return 1;
		}
	}
}
