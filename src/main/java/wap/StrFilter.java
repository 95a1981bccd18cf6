/*
 * Returns 1 when the url contains any one of the given substrings and 0 otherwise. A null url or
 * an empty list gives 0, and an empty substring matches any non-null url.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;

public class StrFilter extends UDF {
	public Integer evaluate(String url, String ... strs) {
		for(String  str:strs) {
			if(url!=null&&url.contains(str)){
				return 1;
			}
		}
		return 0;
	}
	
}
