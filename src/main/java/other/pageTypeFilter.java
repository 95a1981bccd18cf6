/*
 * Classifies a URL as photo, doc, index or other by substring checks and two patterns. Null or
 * empty input is other.
 */
package other;

import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;

public class pageTypeFilter extends UDF {
    public String evaluate(String url) {
        String result = "other";
        if (url == null || url.equals("")) {
            return result;
        }
        // These match only the root page or index.shtml of a subdomain, with no query or fragment;
        // the subdomain part may be empty.
        Pattern p = Pattern.compile("^http://(\\w*).ifeng.com/$");
        Pattern p2 = Pattern.compile("^http://(\\w*).ifeng.com/index.shtml$");
        // Article markers are checked first, so a URL that also holds an index path is still doc
        // or photo.
        if (url.contains("aid=") || url.contains("/tdetail.shtml") || url.contains("/news.shtml")
                || url.contains("/ydzx.shtml")) {
            // An article URL carrying an image number counts as a photo page.
            if (url.contains("imgnum=")) {
                return "photo";
            } else {
                return "doc";
            }
        } else if (url.contains("/news/newsi") || url.contains("/ent/enti") || url.contains("/video/vifeng") || url.contains("/mil/mili")
                || url.contains("/book/dshome2") || url.contains("/sports/sportsi") || url.contains("/finance/financei") || url.contains("/vampire/zmtdir") ||
                p.matcher(url).matches() || p2.matcher(url).matches() || url.contains("/tech/techi") || url.contains("/auto/autoi") ||
                url.contains("/emo/emoi") || url.contains("/lady/ladyi") || url.contains("/astro/astroi") || url.contains("/culture/culturei") ||
                url.contains("/house/housei")) {
            return "index";
        }
        return result;
    }
}
