/*
 * Hive UDF that extracts a token starting with zmt from a comma-separated string by checking the
 * last field, then the one before it. Any other input, including null, gives "#".
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetZmt extends UDF{
	
	public String changeuri(String uri) {
		// The suffix keeps a trailing slash from being dropped: "a/b/" becomes "a/b/_zd", splits
		// into three parts, and returns "a/b/".
		uri +="_zd";
		String []uri1=uri.split("/");
		String uri2 = "";
		for(int i=0;i<uri1.length-1;i++){
			uri2+=uri1[i]+"/";
		}
		return uri2;
	}
	public static Text evaluate(Text ci){
		if(ci==null){
			return new Text("#");
		}
		else if(ci.toString().equals("#")){
			return new Text("#");
		}
		else{
			try{
				if(ci.toString().contains(",")){
					String[] cis = ci.toString().split(",");
					// Needs at least three fields, so "a,zmt1" gives "#".
					if(cis.length>=3){
						if(cis[cis.length-1].trim().startsWith("zmt")){
							if(cis[cis.length-1].trim().contains(".")){
								// Cuts at the first dot, so "x,y,zmt12.ab" gives "zmt12".
								return new Text(cis[cis.length-1].trim().split("\\.")[0]);
							}
							else{
							return new Text(cis[cis.length-1].trim());
							}
						}
						else if(cis[cis.length-2].trim().startsWith("zmt")){
							if(cis[cis.length-2].trim().contains(".")){
								return new Text(cis[cis.length-2].trim().split("\\.")[0]);
							}
							else{
							return new Text(cis[cis.length-2].trim());
							}
						}
						else{
							return new Text("#");
						}
					}
					else 
						return new Text("#");
				}
			else{
				return new Text("#");
			}
			}
			catch(Exception e){
				return new Text("#");
			}
		}
   
	}
}
