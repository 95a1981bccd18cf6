/*
 * Hive UDF that returns 1 only when the path is present, is not "#", does not start with "/blog",
 * and the refer text contains "iblog". In every other case it returns 0.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class PathFilter extends UDF {
	public Integer evaluate(Text path, Text refer) {
		if(path == null)
			return 0;
		if(path.toString().equals("") || path.toString().equals("#"))
			return 0;
		if(path.toString().startsWith("/blog"))
			return 0;
		if(refer == null)
			return 0;
		if(refer.toString().contains("iblog"))
			return 1;
		return 0;
	}
}
