/*
 * Hive UDF that turns a null, empty or "#" path into "/" and otherwise returns the same path
 * object.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class MakePath extends UDF {
	public Text evaluate(Text path) {
		if(path == null)
			return new Text("/");
		if(path.toString().equals("") || path.toString().equals("#"))
			return new Text("/");
		return path;
	}
}
