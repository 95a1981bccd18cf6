/*
 * URL-decodes a string as UTF-8 and returns the field after its first "|". With no "|", the whole
 * decoded text is returned. Null or empty input gives "#".
 */
package client;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

@SuppressWarnings({ "deprecation" })
public class getKind extends UDF{
	
	public static Text evaluate(Text url){
		if(url==null)
		{
			return new Text("#");
		}
		if(url.toString().equals(""))
		{
			return new Text("#");
		}
		String finalurl = "";
		try{
			String surl = url.toString().replaceAll("%(?![0-9a-fA-F]{2})", "%25"); 
			finalurl = URLDecoder.decode(surl,"utf-8");
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
			finalurl = "#";
		}
		try{
			// "a%7Cb" decodes to "a|b" and gives "b". A trailing "|" leaves the split with one
			// element, so index 1 throws and "#" is returned.
			if(finalurl.contains("|"))
				finalurl = finalurl.split("\\|")[1];
		}
		catch(Exception e){
			e.printStackTrace();
			finalurl = "#";
		}
		return new Text(finalurl);
	}
	
	
	// Prints the result for null input, which is "#".
	public static void main(String[] args) throws Exception {
		System.out.println(evaluate(null));
    }
}
