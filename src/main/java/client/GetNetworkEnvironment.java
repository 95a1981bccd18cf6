/*
 * Picks the highest-ranked network type among "#"-separated tokens, using the ranks in the map.
 * For example, "wifi#3g#xyz" gives "3g" because rank 4 beats rank 2, and unknown tokens are
 * ignored.
 */
package client;

import java.util.HashMap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetNetworkEnvironment extends UDF {
	final static HashMap<String, Integer> netTypeMap = new HashMap<String, Integer>();
	static
	{
		netTypeMap.put("4g", 5);
		netTypeMap.put("3g", 4);
		netTypeMap.put("2g", 3);
		netTypeMap.put("wifi", 2);
		netTypeMap.put("unknown", 1);
	}
	
	public Text evaluate(Text net)
	{
		// Starts at rank 1, so any other recognized token replaces it; a null argument returns
		// "unknown" at once.
		String netType = "unknown";
		if(net == null || net.equals(""))
		{
			return new Text(netType);
		}
		String netArray[] = net.toString().split("#");
		
		for(String netStr:netArray)
		{
			if(netTypeMap.containsKey(netStr))
			{
				if(netTypeMap.get(netStr) > netTypeMap.get(netType))
					netType = netStr;
			}
		}
		return new Text(netType);
	}
}
