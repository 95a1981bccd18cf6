/*
 * Yields 1 as soon as one listed substring occurs in the url, and 0 for a null url, no substrings
 * or no match.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;

public class StrNewFilter extends UDF {
	public Integer evaluate(String url,  String ... strs) {
		for(String  str:strs) {
		    if(url != null && url.contains(str)) {
			    return 1;
		    }
		}
		return 0;
	}
}
