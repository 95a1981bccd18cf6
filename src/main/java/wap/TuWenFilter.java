/*
 * Classifies a URL for Hive using only the "aid=" marker. Such a URL is "photo" when it also has
 * imgnum= or ci contains "/photo/", and "doc" otherwise. A null URL, any URL without "aid=", and
 * any exception all give "other".
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public final class TuWenFilter extends UDF {
	  public Text evaluate(Text url, Text ci) {
	      try{
	          Text result = new Text("other");
	          if(url == null)
	              return result;
	          if(url.toString().contains("aid=")) {
	              if (url.toString().contains("imgnum=")|| (ci != null && ci.toString().contains("/photo/"))) {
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
