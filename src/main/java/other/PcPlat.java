/*
 * Normalizes a platform name to mobile, pc or "#" after lowercasing and trimming it.
 */
package other;

import java.util.HashSet;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class PcPlat extends UDF {
	        
	/**
	 * Filled once when the class loads; lookups need exact matches, so "iphone os" is not mobile.
	 */
	static HashSet<String> mobile = new HashSet<String>();
	
	static {
		mobile.add("iphone");
		mobile.add("phone");
		mobile.add("pad");
		mobile.add("ipad");
	}

	private String platStr;

	public Text evaluate(String plat) {
		platStr = plat.toLowerCase().trim();
		if (mobile.contains(platStr)) {
			return new Text("mobile");
		}
		if (platStr.equals("pc")) {
			return new Text("pc");
		}
		return new Text("#");
	}

}
