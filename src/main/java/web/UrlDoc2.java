/*
 * Hive UDF that reduces a URL to a directory. getUrl strips parameters the same way UrlDoc does,
 * and evaluate then keeps only results that look like directories.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

/**
 * 获取不带参数的页面 针对doc，以及topic
 * 
 *
 */

public class UrlDoc2 extends UDF {
	
	public Text getUrl(Text url) {
		if(url == null) {
			return new Text("#");
		}

		try {
			
			String uri = url.toString();
			String[] strs = null;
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

	
	public Text evaluate(Text url) {
		Text uri = getUrl(url);
		String url2 = uri.toString();
		if(url2 != "#"){
			String urla="";
			
			if(url2.contains("index.shtml")) {
				String[] b  = url2.split("/");
				for(int i=0;i < b.length-1;i++) {
					
					urla = urla+b[i]+"/";
					
					}
				return new Text(urla);
				
			}else if(url2.endsWith("/")) {
				return uri;
				
			}else {
				
				return new Text("#");
			}
			
		}else{
			return uri;
		}
	}
}
