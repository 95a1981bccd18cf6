/*
 * Picks the second entry of a comma-separated field. When the field is "#", malformed or null, it
 * falls back to the URL's directory.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetCI2 extends UDF{
	public String changeuri(String uri){
		// The suffix makes sure there is always a final segment to drop, so a/b.html gives a/ and
		// a/ also gives a/.
		uri+="_zd";
		String[] uri1 = uri.split("/");
		String url2 = "";
		for(int i =0; i<uri1.length-1; i++){
			url2 += uri1[i]+"/";
		}
		return url2;
	}
	
	public Text evaluate(Text url, Text ci) {
		try{
			if(ci.toString() == null || ci.toString().equals("#")) return new Text(changeuri(url.toString()));
			else if(!ci.toString().contains(",")) return ci;
			
			String[] cis = ci.toString().split(",");
			// A field such as "x," splits into one element, so this line throws and the result
			// falls back to the URL's directory.
			return new Text(cis[1]);
		}
		catch(Exception e){
			return new Text(changeuri(url.toString()));
		}
	}
}
