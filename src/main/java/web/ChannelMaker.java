/*
 * Maps a URL and a depth level to a channel address ending in "/". It uses the same prefix rules
 * and derivation as ChMakerTest, except that every case too short to derive from yields empty text
 * instead of "#". Empty text is also the result for level 0, for the excluded section prefixes at
 * level 1, and for any exception, such as a null url or level.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

@SuppressWarnings("deprecation")
public final class ChannelMaker extends UDF {
	static final String[] upurls = new String[] {
			"http://news.ifeng.com/history/", "http://news.ifeng.com/mil/",
			"http://news.ifeng.com/sports/", "http://news.ifeng.com/opinion/" };
	static final String[] history_urls = new String[] {
			"http://msn.ifeng.com/history/",
			"http://tieba.news.ifeng.com/zhiqing/" };
	static Text result = new Text();

	public Text evaluate(Text url, Integer level) {

		try {
			switch (level) {
			case 0:
				return new Text("");
			case 1: {
				for (String prefix : upurls) {
					if (url.toString().startsWith(prefix))
						return new Text("");
				}
				if (url.toString()
						.startsWith("http://travel.fashion.ifeng.com/"))
					return new Text("http://fashion.ifeng.com/");
				break;
			}
			case 2: {
				if (url.toString().startsWith("http://ff.ifeng.com/"))
					return new Text("http://finance.ifeng.com/ff/");
				if (url.toString()
						.startsWith("http://travel.fashion.ifeng.com/"))
					return new Text("http://fashion.ifeng.com/travel/");
				for (String prefix : history_urls) {
					if (url.toString().startsWith(prefix))
						return new Text("http://news.ifeng.com/history/");
				}
				break;
			}
			default:
				break;
			}
			// The query string is cut; "xx" prevents the last empty path segment from being removed.
			String domain = url.toString().split("\\?")[0] + "xx";
			String[] l = domain.split("/");
			if (l.length < 3) {
				return new Text("");
			}
			String tmp = l[2];
			String[] ss = tmp.split("\\.");
			int start = ss.length - level - 2;
			if (start < 0) {
				// end counts the missing host labels. For example, level 2 with host a.b gives end
				// 2, so a URL with host a.b and path /p/q/r yields the host plus /p/q/.
				int end = level + 2 - ss.length;
				// There must be more than 3 + end segments, so the last segment, which carries
				// "xx", is never copied. Host a.b with path /p/q at level 2 therefore yields empty
				// text.
				if (l.length <= 3 + end) {
					return new Text("");
				}
				StringBuilder sb = new StringBuilder();
				for (int i = 2; i < 3 + end; i++) {
					sb.append(l[i]);
					if (i != 3 + end - 1)
						sb.append("/");
				}
				domain = sb.toString();
			} else {
				StringBuilder sb = new StringBuilder();
				for (int i = start; i < ss.length; i++) {
					sb.append(ss[i]);
					if (i != ss.length - 1)
						sb.append(".");
				}
				domain = sb.toString();
			}
			domain = "http://" + domain + "/";
			return new Text(domain);
		} catch (Exception e) {

			return new Text("");
		}
	}
}
