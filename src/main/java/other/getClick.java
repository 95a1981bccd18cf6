/*
 * Counts a click only on the first page of paged URLs.
 */
package other;

import org.apache.hadoop.hive.ql.exec.UDF;

public class getClick extends UDF {

	public Integer evaluate(String url, Integer uv) {
		String urlStr = url.toLowerCase();
		// Lowercasing first makes the markers case-insensitive; "#imgnum=3" gives 0, and
		// "#imgnum=1" keeps uv.
		if ((urlStr.contains("#p=") && !urlStr.endsWith("#p=1")) 
				|| (urlStr.contains("#imgnum=") && !urlStr.endsWith("#imgnum=1"))) {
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
		if ((urlStr.contains("#p=") && !urlStr.endsWith("#p=1")) 
				|| (urlStr.contains("#imgnum=") && !urlStr.endsWith("#imgnum=1"))) {
			return 0;
		} else {
			return 1;
		}
	}

}
