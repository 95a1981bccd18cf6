/*
 * Sorts a document into a source type from its id, original flag and self-media marker.
 */
package other;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class getDocSrcType extends UDF {

	public Text evaluate(String id, Integer is_original, String zmt) {
		// A missing flag is treated like 0.
		if (is_original == null || is_original == 0){
			if (id.contains("video")){
				return new Text("video");
			}
			if (id.contains("sub") || zmt.contains("zmt") ||  zmt.contains("sub")){
				return new Text("zmt");
			}
			return new Text("othsrc");
		}
		else {
			if (is_original == 1) {
				if (id.contains("video")) {
					return new Text("original_video");
				} else {
					return new Text("original");
				}
			} else {
				return new Text("false");
			}
		} 
	}

}
