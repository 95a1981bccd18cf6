/*
 * Hive UDF that scans a comma-separated ci list and returns the first entry matching typ. It
 * returns "#" when no entry matches or the input is null or "#".
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class getCiInfo extends UDF{
	
	public Text evaluate(String ci,String typ){
		
		if(ci==null||ci.equals("#")){
			return new Text("#");
		}else{
			String[] cis = ci.split(",");
			try{
				for (String tmp : cis){
					// For cmpp, a 41-character entry starting with "cmpp_" and containing a hyphen
					// is returned with every "cmpp" replaced by "video". A 20-character "cmpp_"
					// entry is returned trimmed.
					if (typ.equals("cmpp")){
						if(tmp.length()==41&&tmp.contains("-")&&tmp.startsWith("cmpp_")){
							return new Text(tmp.replaceAll("cmpp", "video"));
						}else if(tmp.length()==20&&tmp.startsWith("cmpp_")){
							return new Text(tmp.trim());
						}
					}else{
						// Any other typ matches by prefix, and everything from the first dot
						// onward is dropped.
						if(tmp.startsWith(typ)){
							if(tmp.contains(".")){
								return new Text(tmp.split("\\.")[0]);
							}else{
								return new Text(tmp);
						       }
						
						 }
					   }	
					}
				return new Text("#");
			}catch(Exception e){
				return new Text("#");
			}
			
		}
		
	}

}
