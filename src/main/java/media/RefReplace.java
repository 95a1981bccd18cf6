/*
 * Replaces every "$" in ref with "#". A null ref throws inside the try and gives "#".
 */
package media;

import org.apache.hadoop.hive.ql.exec.UDF;

public class RefReplace extends UDF{
	
	public String evaluate(String ref){
		try{
			if(!ref.contains("$"))
				return ref;
			return ref.replace("$", "#");
		}catch(Exception e){
			return "#";
		}
	}
	
}
