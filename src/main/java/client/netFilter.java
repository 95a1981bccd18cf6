/*
 * Maps a network string to "3g", "2g" or "wifi" by substring, checked in that order, and otherwise
 * to "unknown".
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;

public class netFilter extends UDF{
	public String evaluate(String net){
		if(net.contains("3g"))return "3g";
		if(net.contains("2g"))return "2g";
		if("wifi".equals(net) || net.contains("wifi"))return "wifi";
		return "unknown";
	}
}
