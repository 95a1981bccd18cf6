/*
 * Labels a URL as doc, photo, video, index, a separate home-host label, or other. An incoming
 * category of "doc" or "photo" takes precedence over the URL. Article markers are tested first and
 * decide between photo, video and doc. Listing-page markers and the two host-root patterns are
 * tested next, and everything else falls to "other".
 */
package wap;

import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;

@SuppressWarnings("deprecation")
public final class NewUrlClassifyFilter extends UDF {

	/**
	 * "doc" and "photo" pass through unchanged; any other category, null included, is classified
	 * from the URL.
	 */
	public static String evaluate(String url, String category) {
		if ("doc".equals(category) || "photo".equals(category)) {
			return category;
		}
		String result = "other";
		if (url == null || url.equals(""))
			return result;
		// Both patterns are compiled on every call; \w* also lets them match a URL with an empty
		// subdomain.
		Pattern p = Pattern
				.compile("^http://(\\w*).ifeng.com/$");
		Pattern p2 = Pattern
				.compile("^http://(\\w*).ifeng.com/index.shtml$");
		// Because this block is checked first, a URL carrying both an article marker and a listing
		// marker is never labeled "index".
		if (url.contains("aid=")
				|| url.contains("/tdetail.shtml")
				|| url.contains("/news.shtml")
				|| url.contains("/ydzx.shtml")
				|| url.contains("/info.wml")
				|| url.contains("/chapter.wml")) {
			// imgnum= is tested before the video host, so an article URL on the video host that
			// has imgnum= is "photo".
			if (url.contains("imgnum=")) {
				result = "photo";
				return result;
			} else if (url.contains("v.ifeng.com") && url.contains("shtml")) {
				result = "video";
				return result;
			} else {
				result = "doc";
				return result;
			}
		} else if (url.contains("/news/newsi")
				|| url.contains("/ent/enti")
				|| url.contains("/video/vifeng")
				|| url.contains("/mil/mili")
				|| url.contains("/book/dshome2")
				|| url.contains("/sports/sportsi")
				|| url.contains("/finance/financei")
				|| url.contains("/vampire/zmtdir")
				|| url.contains("/tech/techi") || p.matcher(url).matches()
				|| p2.matcher(url).matches() || url.contains("/auto/autoi")
				|| url.contains("/emo/emoi") || url.contains("/lady/ladyi")
				|| url.contains("/astro/astroi")
				|| url.contains("/culture/culturei") || url.contains("/house/housei")) {
			result = "index";
			// Index URLs on any of the three mobile home hosts get the label on the next line
			// instead of "index".
			if (url.contains("http://i.ifeng.com/") || url.contains("http://wap.ifeng.com/") || url.contains("http://3g.ifeng.com/")) {
				result = "ifeng";
			}
			return result;
		} else {
			return result;
		}
	}
	
	  /**
	   * Category "#" is not doc or photo, so the sample root URL reaches the URL rules, matches p
	   * as index, and then takes the home-host label.
	   */
	  public static void main(String[] args) {
		    System.out.println(evaluate("http://i.ifeng.com/", "#"));
		  }
}
