package media;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class SplitUrl extends UDF{
	public Text evaluate(Text url, Integer len){
		if(url == null)
			return new Text("#");
		// Rejoins all segments with a trailing "/" regardless of len, which only sets a minimum
		// segment count.
		String[] strs = url.toString().split("/");
		if(strs.length < len){
			return new Text("#");
		}
		StringBuilder sb = new StringBuilder();
		for(String str : strs){
			sb.append(str);
			sb.append("/");
		}
		return new Text(sb.toString());
		
	}
}
