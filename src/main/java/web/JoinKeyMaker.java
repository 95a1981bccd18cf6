/*
 * Hive UDF that joins all its arguments into one map-join key. Each null argument becomes "#", and
 * a call with no arguments returns "#".
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

/**
 * 连接map-join使用key
 */

public class JoinKeyMaker extends UDF {
	
	public Text evaluate(Text... strs) {
		if(strs == null || strs.length == 0) {
			return new Text("#");
		}
		
		StringBuilder sb = new StringBuilder();
		for(Text t : strs) {
			if(t == null) {
				sb.append("#");
			} else {
				sb.append(t.toString());
			}
		}
		
		return new Text(sb.toString());
	}
	
}
