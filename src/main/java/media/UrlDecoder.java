/*
 * URL-decodes with the UTF-8 charset. It returns "#" when decoding throws, for instance on null
 * input or a malformed escape.
 */
package media;

import java.net.URLDecoder;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class UrlDecoder extends UDF{
	public Text evaluate(Text url){
		try{
			return new Text(URLDecoder.decode(url.toString(), "utf8"));
		}catch(Exception e){
			return new Text("#");
		}
	}
}
