/*
 * Truncates a URL to its leading "/"-separated segments; null gives "#".
 */
package media;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class SplitUrl extends UDF{
	public Text evaluate(Text url, Integer len){
		if(url == null)
			return new Text("#");
		// Keeps the first len segments, each followed by "/".
		String[] strs = url.toString().split("/");
		if(strs.length < len){
			return new Text("#");
		}
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < len; i++){
			sb.append(strs[i]);
			sb.append("/");
		}
		return new Text(sb.toString());
		
	}
}
