/*
 * Hive UDF that strips the query, ampersand or fragment part from a URL and keeps the page
 * address. A null URL gives "#".
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

/**
 * 获取不带参数的页面
 * 
 *
 */

public class UrlDoc extends UDF {

	public Text evaluate(Text url) {
		if(url == null) {
			return new Text("#");
		}

		try {
			
			String uri = url.toString();
			String[] strs = null;
			// The checks run in order, so the '?' cut wins. For example, a/b?x#y gives a/b.
			if (uri.contains("?")) {
				strs = uri.split("\\?");
				uri = strs[0];
				return new Text(uri);
			} else if (uri.contains("&")) {
				strs = uri.split("&");
				uri = strs[0];
				return new Text(uri);
			} 
			else if(uri.contains("#p=")) {
				return new Text(uri);
			} else if (uri.contains("#")) {
				strs = uri.split("#");
				uri = strs[0];
				return new Text(uri);
			} else {
				return new Text(uri);
			}
			
			
		} catch (Exception e) {
			return url;
		}
		
	}
	
}
