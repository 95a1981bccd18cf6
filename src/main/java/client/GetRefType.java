/*
 * Classifies a URL-decoded reference string by the text before its first "|". Known keys map to
 * labels, and anything else gives "other".
 */
package client;

import java.net.URLDecoder;
import java.util.HashMap;

import org.apache.hadoop.hive.ql.exec.UDF;

public class GetRefType extends UDF{
	static final HashMap<String,String> normalMap=new HashMap<String, String>();
	static final HashMap<String,String> subMap=new HashMap<String, String>();
	static{
		normalMap.put("editor", "editor");
		normalMap.put("jppool", "editor");
		normalMap.put("ai", "ai");
		
		subMap.put("editor", "editor_other");
		subMap.put("jppool", "editor_jppool");
		subMap.put("ai", "ai");
	}
	
	public String evaluate(String reftype,String model){
		if(reftype==null)
		{
			return "other";
		}
		String reftypes;
		try {
			reftypes = URLDecoder.decode(reftype).split("\\|")[0];
			// In "sub" mode the sub table is checked first: "jppool|x" gives "editor_jppool" here
			// but "editor" in normal mode. A null model throws, and the catch returns "other".
			if(model.equals("sub")&&subMap.containsKey(reftypes))
			{
				return subMap.get(reftypes);
			}
			else if(!normalMap.containsKey(reftypes))
			{
				return "other";
			}
			else return normalMap.get(reftypes);
		} catch (Exception e) {
			return "other";
		}
	}
	
	/**
	 * Defaults to normal mode, so only the normal table applies.
	 */
	public String evaluate(String reftype)
	{
		return evaluate(reftype,"normal");
	}
	
}
