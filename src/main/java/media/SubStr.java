/*
 * Truncates url to at most len characters. Null gives "#", and input that is already short enough
 * is returned as the same object.
 */
package media;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class SubStr extends UDF{
	public Text evaluate(Text url,Integer len){
		if(url == null)
			return new Text("#");
		if(url.toString().length() <= len)
			return url;
		return new Text(url.toString().substring(0,len));
	}

}
