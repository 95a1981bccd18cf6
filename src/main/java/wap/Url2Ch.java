/*
 * Maps a page URL to a channel home URL. It strips the query and fragment and rejects anything
 * that is not http or https. The three home hosts map to homePage. URLs under homePage are looked
 * up by their first path segment, or first two segments, in containPath. Other URLs are reduced to
 * their last three host labels.
 */
package wap;

import java.util.LinkedHashMap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class Url2Ch extends UDF {
	/**
	 * Keys are paths of one or two segments, and evaluate only does exact lookups, so insertion
	 * order does not affect results.
	 */
	static final LinkedHashMap<String, String> containPath = new LinkedHashMap<String, String>();
	static {
		containPath.put("/ent", "http://ient.ifeng.com/");
		containPath.put("/video", "http://tv.ifeng.com/");
        containPath.put("/mil", "http://imil.ifeng.com/");
        containPath.put("/history", "http://ihistory.ifeng.com/");
        containPath.put("/lady", "http://ifashion.ifeng.com/");
        containPath.put("/news","http://inews.ifeng.com/");
        containPath.put("/idyn","http://inews.ifeng.com/");
		containPath.put("/sports/nba", "http://inba.ifeng.com/");
        containPath.put("/sports","http://isports.ifeng.com/");
        containPath.put("/tech/digi","http://idigi.ifeng.com/");
		containPath.put("/tech", "http://itech.ifeng.com/");
		containPath.put("/finance/stock", "http://istock.ifeng.com/");
		containPath.put("/finance","http://ifinance.ifeng.com/");
		containPath.put("/auto", "http://iauto.ifeng.com/");
		containPath.put("/astro", "http://iastro.ifeng.com/");
	}
    @SuppressWarnings("deprecation")
	public static Text evaluate(Text urls) {
        // Null inputs, and inputs ending in "//" that have no usable path, are treated as missing.
        if(urls == null || urls.toString().equals("#")||urls.toString().endsWith("//")) {
            return new Text("#");
        }
		String url = urls.toString().split("\\?")[0].split("#")[0];

		if(!(url.startsWith("http://")) && !(url.startsWith("https://"))) {
			return new Text("#");
		}

		String homePage = "http://i.ifeng.com/";
        String secondPath = "";
		String returnUrl = "";

		//判断一级域名
		if (url.equals(homePage) || url.equals("http://wap.ifeng.com/") || url.equals("http://3g.ifeng.com/")) {
			return new Text(homePage);
		} else if(url.startsWith(homePage)) {
            // For homePage + "sports/nba/1.shtml", split gives ["http:", "", host, "sports",
            // "nba", "1.shtml"], so returnUrl is "/sports" and secondPath is "/sports/nba".
            returnUrl = "/" + url.split("/")[3];
            try {
                // With no second segment the lookup throws and secondPath stays "", which is not a
                // key.
                secondPath = "/" + url.split("/")[3] + "/" + url.split("/")[4];
            }catch(Exception e){};
		} else {
        	//判断二级域名
            returnUrl = url.split("/")[2];
            String[] domains = returnUrl.split("\\.");
            if(domains.length > 3) {
                returnUrl = "http://" + domains[domains.length - 3] + "." + domains[domains.length - 2] + "." + domains[domains.length - 1]+"/";
            } else {
        	    returnUrl = "http://" + returnUrl + "/";
            }
        }

        //给出最终结果
		if(containPath.containsKey(secondPath)) {
			return new Text(containPath.get(secondPath));
		}

		// Only the homePage branch produces a path key; a rebuilt host URL is never a key and is
		// returned as it is, as is an unknown path such as "/foo".
		if(containPath.containsKey(returnUrl)) {
			return new Text(containPath.get(returnUrl));
		} else {
			return new Text(returnUrl);
		}
    }

}
