/*
 * Returns the first len characters of cat, or "#" when cat is null or shorter.
 */
package media;

import org.apache.hadoop.hive.ql.exec.UDF;


public class MakeCat extends UDF{
	public String evaluate(String cat, int len){
		if(cat == null || cat.length() < len)
			return "#";
		return cat.substring(0, len);
	}

}
