/*
 * Rewrites a URL for the first suffix it contains. It takes the part before "_" of the
 * second-to-last segment, keeps the URL up to that part's first occurrence, and appends the part
 * and the suffix. For example, "a/b/12_3/x.html" with suffix "x.html" becomes "a/b/12x.html".
 */
package wap;

import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class UrlCmppFilter extends UDF {
	  public Text evaluate(Text url, Text ... suffixs)  {
          if(url!=null && !url.equals("")){
              try{
                  for(Text suffix:suffixs) {
                      if(url.toString().contains(suffix.toString())){
                     	  String url_part = url.toString().split("/")[(url.toString().split("/")).length-2];
                      	  String url_part2 = url_part.split("_")[0];
                          // Pattern.quote keeps characters in the segment from acting as regex
                          // syntax when splitting.
                          return new Text(url.toString().split(Pattern.quote(url_part2))[0]+url_part2+suffix);
                      }
                  }
                  return url;
              } catch(Exception e) {
                  // An exception, such as a URL with a single segment or a null suffix, is
                  // returned as its own text instead of a URL.
                  return new Text(e.toString());
              }
          } else {
              return new Text("#");
          }
      }
}
