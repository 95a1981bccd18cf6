/*
 * Classifies a URL as doc, photo or other for Hive, keeping an incoming "doc" or "photo" category.
 * A URL with an article marker is "photo" when it has imgnum= or ci contains "/photo/", and "doc"
 * otherwise. There are no listing-page rules, so every other URL is "other".
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public final class PictureUrlFilter extends UDF {
	  public Text evaluate(Text url, Text ci, Text category) {
		  // A null category is classified from the URL like any other.
		  if (category != null && (category.toString().equals("doc") || category.toString().equals("photo"))) {
			  return category;
		  }
		  
		  if (ci == null || ci.equals("")) {
				ci = new Text("#");
		  } 
		  
	      // Any exception during classification produces "other" rather than failing the query.
	      try{
	          Text result = new Text("other");
	          if(url == null)
	              return result;
	          if(url.toString().contains("aid=")
	        		  || url.toString().contains("/tdetail.shtml") 
	        		  || url.toString().contains("/news.shtml")
	        		  || url.toString().contains("/ydzx.shtml")
	        		  || url.toString().contains("/info.wml")
	        		  || url.toString().contains("/chapter.wml")
	          ) {
	              // Either condition alone is enough; a URL without imgnum= is still "photo" if ci
	              // contains "/photo/".
	              if (url.toString().contains("imgnum=") 
	            		  || (ci != null && ci.toString().contains("/photo/"))) { 
	                    result = new Text("photo");
	                    return result;
	              } else {
	                    result = new Text("doc");
	                    return result;
	              }
	        	  
	          } else {
	              return result;
	          }
	      } catch(Exception e) {
	          return new Text("other");
	      }
	  }
}
