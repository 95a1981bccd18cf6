/*
 * Assigns a URL one of doc, photo, index, a home-host label, or other, keeping an incoming "doc"
 * or "photo" category as it is. There is no video branch, so every article-marker URL without
 * imgnum= is "doc". Only one home host receives the separate label.
 */
package wap;

import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;

@SuppressWarnings("deprecation")
public final class NewUrlClassifyFilterChnn extends UDF {

	public static String evaluate(String url, String category) {
		// A null category is classified from the URL like any other.
		if ("doc".equals(category) || "photo".equals(category)) {
			return category;
		}
		String result = "other";
		if (url == null || url.equals(""))
			return result;
		Pattern p = Pattern
				.compile("^http://(\\w*).ifeng.com/$");
		Pattern p2 = Pattern
				.compile("^http://(\\w*).ifeng.com/index.shtml$");
		// Article markers are tested before listing markers, so a URL matching both is classed by
		// this block.
		if (url.contains("aid=")
				|| url.contains("/tdetail.shtml")
				|| url.contains("/news.shtml")
				|| url.contains("/ydzx.shtml")
				|| url.contains("/info.wml")
				|| url.contains("/chapter.wml")) {
			// For example, a URL containing "aid=" and "imgnum=" is "photo", while one with only
			// "aid=" is "doc".
			if (url.contains("imgnum=")) {
				result = "photo";
				return result;
			}
			else {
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
			// Only this single host is relabeled; other hosts that match the listing rules stay
			// "index".
			if (url.contains("http://i.ifeng.com/")) {
				result = "ifeng";
			}
			return result;
		} else {
			return result;
		}
	}

	  /**
	   * With category "#", the root URL matches pattern p and then this host check, so the sample
	   * prints the home-host label.
	   */
	  public static void main(String[] args) {
		    System.out.println(evaluate("http://i.ifeng.com/", "#"));
		  }
}
