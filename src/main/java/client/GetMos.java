/*
 * Maps a device string to a platform label by substring checks. A null argument makes toString
 * throw, so the catch returns "#". Input that matches nothing is returned unchanged. The
 * two-argument form adds one check in front of the same chain.
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetMos extends UDF{
	public Text evaluate(Text mos){
		String mosa;
		try {
			mosa = mos.toString();
		}catch (Exception e) {
			return new Text("#");
		}
		// Order matters: "androidpad" is tested before "android", so an "androidpad" value is not
		// reported as "android".
		if(mosa.contains("androidpad"))return new Text("androidpad");
		if(mosa.contains("iphone"))return new Text("iphone");
		if(mosa.contains("ipad"))return new Text("ipad");
		if(mosa.contains("windowsphone"))return new Text("windowsphone");
		if(mosa.contains("android"))return new Text("android");
		return mos;
	}
	
	public Text evaluate(Text mos, Text ua){
		String mosa;
		String uaStr;
		try {
			mosa = mos.toString();
			uaStr = ua.toString();
		} catch (Exception e) {
			return new Text("#");
		}
		// Only an exact "applewatch" second argument together with an "iphone" first argument
		// gives "applewatch"; any other pair runs the usual chain.
		if(uaStr.equals("applewatch") && mosa.contains("iphone"))return new Text("applewatch");
		if(mosa.contains("androidpad"))return new Text("androidpad");
		if(mosa.contains("iphone"))return new Text("iphone");
		if(mosa.contains("ipad"))return new Text("ipad");
		if(mosa.contains("windowsphone"))return new Text("windowsphone");
		if(mosa.contains("android"))return new Text("android");
		return mos;
	}
}
