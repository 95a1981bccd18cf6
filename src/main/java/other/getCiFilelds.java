/*
 * Picks one entry out of a comma-separated id list by type, giving "#" when nothing matches.
 */
package other;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class getCiFilelds extends UDF {

	public static Text evaluate(String ci, String typ) {
		// A list with no comma counts as missing, so a single entry gives "#".
		if (ci != null && !ci.equals("#") && ci.contains(",")) {
			String[] cisString = ci.split(",");
			// For "cmpp", the first entry starting with cmpp or video wins.
			if (typ.equals("cmpp")) {
				for (String cis : cisString) {
					if (cis.startsWith("cmpp") || cis.startsWith("video")) {
						return new Text(cis);
					}
				}
			} else {
				for (String cis : cisString) {
					if (cis.startsWith(typ)) {
						if (cis.contains(".")) {
							System.out.println(cis);
							// Other types keep only the text before the first dot, so "zm_123.1"
							// with type "zm" gives "zm_123".
							return new Text(cis.split("\\.")[0]);
						} else {
							return new Text(cis);
						}
					}
				}
			}
			return new Text("#");
		} else {
			return new Text("#");
		}
	}
	
	public static void main(String args[]){
		System.out.println(evaluate("http://2235,,zm_123.1,fhh_234,cmpp_wer" , "zmt"));
	}

}
