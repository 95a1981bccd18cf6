/*
 * Labels a URL doc, photo, index or other, letting an incoming "doc" or "photo" category override
 * the URL. Article markers decide between photo and doc. Listing-page markers and the two
 * host-root patterns give "index". There is no video label and no home-host label.
 */
package wap;

import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;

public final class UrlClassifyFilter extends UDF {

	/**
	 * A null or any other category, such as "#", falls through to the URL rules.
	 */
	public String evaluate(String url, String category) {
		if ("doc".equals(category) || "photo".equals(category)) {
			return category;
		}
		String result = "other";
		if (url == null || url.equals(""))
			return result;
		// The patterns are compiled on each call; \w* allows an empty subdomain before the host
		// suffix.
		Pattern p = Pattern
				.compile("^http://(\\w*).ifeng.com/$");
		Pattern p2 = Pattern
				.compile("^http://(\\w*).ifeng.com/index.shtml$");
		// This article test runs first, so a URL also matching a listing marker is still doc or
		// photo.
		if (url.contains("aid=")
				|| url.contains("/tdetail.shtml")
				|| url.contains("/news.shtml")
				|| url.contains("/ydzx.shtml")
				|| url.contains("/info.wml")
				|| url.contains("/chapter.wml")) {
			if (url.contains("imgnum=")) {
				result = "photo";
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
				|| p.matcher(url).matches()
				|| p2.matcher(url).matches() || url.contains("/tech/techi")
				|| url.contains("/auto/autoi")
				|| url.contains("/emo/emoi") || url.contains("/lady/ladyi")
				|| url.contains("/astro/astroi")
				|| url.contains("/culture/culturei") || url.contains("/house/housei")) {
			// Every listing match, home hosts included, is plain "index" here.
			result = "index";
			return result;
		} else {
			return result;
		}
	}

}
