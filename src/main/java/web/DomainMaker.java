/*
 * Returns the lowercased host part of a URL, which is the third slash-separated piece and keeps
 * any port. Input with fewer pieces is lowercased whole, and null gives empty text.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class DomainMaker extends UDF {

	public Text evaluate(Text url) {
		try {
			String[] tmp = url.toString().split("/");
			if (tmp.length >= 3)
				url = new Text(tmp[2].toLowerCase());
			else
				url = new Text(url.toString().toLowerCase());
			return url;
		} catch (Exception e) {
			return new Text("");
		}
	}
}
