/*
 * URL-decodes as UTF-8 and cuts the result at its first "%"; null gives "#".
 */
package client;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

@SuppressWarnings({ "deprecation" })
public class URLDecode extends UDF{
	public Text evaluate(Text url){
		if(url == null)
			return new Text("#");
		String finalurl = "";
		try{
			// A "%" not followed by two hex digits becomes "%25" so the decoder accepts it. For
			// example, "a%zz" decodes back to "a%zz" and is then cut to "a".
			String surl = url.toString().replaceAll("%(?![0-9a-fA-F]{2})", "%25"); 
			finalurl = URLDecoder.decode(surl,"utf-8");
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
			finalurl = "#";
		}
		try{
			if(finalurl.contains("%"))
				finalurl = finalurl.split("%")[0];
		}
		catch(Exception e){
			e.printStackTrace();
			finalurl = "#";
		}
		return new Text(finalurl);
	}
}
