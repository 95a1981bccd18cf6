/*
 * Returns 1 when the page type is one of the keys listed below, and 0 otherwise, including for
 * null.
 */
package client;

import java.util.HashMap;

import org.apache.hadoop.hive.ql.exec.UDF;

public class PagetypeFilter extends UDF{
	/**
	 * This class reads only the keys; the "#" values play no part.
	 */
	static final HashMap<String,String> pageMap=new HashMap<String, String>();
	static{
		pageMap.put("article", "#");
		pageMap.put("piclive", "#");
		pageMap.put("sportslive", "#");
		pageMap.put("video", "#");
		pageMap.put("topic", "#");
		pageMap.put("pgplay", "#");
		pageMap.put("fmplay", "#");
		pageMap.put("pic", "#");
		pageMap.put("vlive", "#");
		pageMap.put("newsgroup", "#");
	}
	
	public int evaluate(String pagetype){
		if(pageMap.containsKey(pagetype))
		{
			return 1;
		}
		return 0;
		
	}

}
