/*
 * Returns 1 when url starts with str, and 0 otherwise, including when url is null.
 */
package media;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class StartWith extends UDF{
	public Integer evaluate(Text url, Text str){
		if( url != null && url.toString().startsWith(str.toString()))
			return 1;
		return 0;
	}
}
