/*
 * Normalizes a document id: URLs are decoded and stripped of query or fragment, prefixed ids are
 * trimmed or kept, and anything else gives null.
 */
package other;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class getNewsDocId extends UDF {
	/**
	 * Checks run in order, so a query cut wins over "&", and a "#p=" page fragment is kept whole
	 * while other fragments are cut.
	 */
	public String getUrl(String url) {
		if (url == null){
			return "#";
		}
		try {
			String uri = url;
			if (uri.contains("?")) {
				uri = uri.split("\\?")[0];
				return uri;
			}
			if (uri.contains("&")) {
				uri = uri.split("&")[0];
				return uri;
			}
			if (uri.contains("#p=")) {
				return uri;
			}
			if (uri.contains("#")) {
				uri = uri.split("#")[0];
				return uri;
			}
			return uri;
		} catch (Exception e) {
			return url;
		}
	}

	public Text evaluate(String docid) {
		String urlString= null;
		if (docid == null)
			return null;
		if (docid.contains("http")){
			try {
				// If decoding fails, urlString stays null and getUrl returns "#".
				urlString = URLDecoder.decode(docid, "UTF-8");
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				e.printStackTrace();
			}
			return new Text(getUrl(urlString));
		}
		if (docid.contains("special_") || docid.contains("video_")){
			return new Text(docid);
		}
		if (docid.contains("cmpp_") || docid.contains("sub_")){
			// Only the first two underscore fields are kept: "cmpp_123_45" gives "cmpp_123".
			String[] docList = docid.split("_");
			return new Text(docList[0]+"_"+docList[1]);
		}
		return null;
	}
}
