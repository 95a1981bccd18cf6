/*
 * Hive UDF that replaces a path containing "undefined" with the URL's directory segments, or "#"
 * when there are none.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetPath extends UDF{

	public Text evaluate(Text url,Text path){
		
		if(path.toString().contains("undefined"))
		{
			String[] domains = url.toString().split("\\?")[0].split("#")[0].split("/");
			if(domains.length>4){
				String pathtmp="";
				for(int i=3;i<domains.length-1;i++)
					pathtmp+="/"+domains[i];
				path = new Text(pathtmp);
				return path;
				
			}else{
				path = new Text("#");
			}
		}
		
		return path;
	}
}
