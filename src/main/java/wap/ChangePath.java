/*
 * Hive UDF that turns a channel path into a portal URL. A path containing "undefined" is first
 * rebuilt from the URL's directory segments. The mapping entries are then tried in insertion
 * order, and the first key that prefixes the path, or equals it without the trailing slash,
 * decides the result. Paths that match nothing come back unchanged.
 */
package wap;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class ChangePath extends UDF{
	/**
	 * Insertion order matters, because specific keys such as /sports/nba/ must come before
	 * /sports/ to be matched first.
	 */
	static final LinkedHashMap<String,String> containPath  = new LinkedHashMap<String, String>();
	static
	{
		containPath.put("/ent/", "http://ient.portal.example/");
		containPath.put("/video/", "http://tv.portal.example/");
		containPath.put("/mil/", "http://imil.portal.example/");
		containPath.put("/history/", "http://ihistory.portal.example/");
		containPath.put("/lady/", "http://ifashion.portal.example/");
		containPath.put("/news/", "http://inews.portal.example/");
		containPath.put("/sports/nba/", "http://inba.portal.example/");
		containPath.put("/sports/", "http://isports.portal.example/");
		containPath.put("/tech/digi/", "http://idigi.portal.example/");
		containPath.put("/tech/", "http://itech.portal.example/");
		containPath.put("/finance/stock/", "http://istock.portal.example/");
		containPath.put("/finance/", "http://ifinance.portal.example/");
		containPath.put("/auto/", "http://iauto.portal.example/");
		containPath.put("/astro/", "http://iastro.portal.example/");
	}
	public static Text evaluate(Text path,Text url){
		if(path==null ||path.equals(""))return new Text("");
		
		if(path.toString().contains("undefined"))
		{
			//对于未定义的重新提取path
			if(url == null || url.toString().equals("#"))
			{
				return new Text("#");
			}
			String[] domains = url.toString().split("\\?")[0].split("#")[0].split("/");
			if(domains.length>4)
			{
				String pathtmp="";
				for(int i=3;i<domains.length-1;i++)
					pathtmp+="/"+domains[i];
				path = new Text(pathtmp);					
			}
			else
				path = new Text("#");
		}
		String strPath = path.toString();
		for(Map.Entry<String, String> entry: containPath.entrySet())
		{
			String strKey = entry.getKey();
			String strVal = entry.getValue();
			// Writes each key it tries to standard output.
			System.out.println(strKey);
			// The leading key is swapped for its value, and a trailing slash is added where missing.
			if(strPath.startsWith(strKey))
			{
				String res = strVal + strPath.substring(strKey.length());
				return new Text(res.endsWith("/") ? res : res+"/");
			}
			if(strPath.equals(strKey.substring(0,strKey.length()-1)))
				return new Text(strVal);
		}
		
		return path;
	}
}
