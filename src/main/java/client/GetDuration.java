/*
 * Hive UDF that reads "#"-separated durations and keeps the values strictly between 0 and 1800. It
 * returns their total for type "uv" or their average for "uvper", truncated to an int; other types
 * give "0".
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetDuration extends UDF{
	public Text evaluate(Text endtime, Text type) {
		try {
			if(endtime==null||endtime.toString().equals("")){
				return new Text("0");
			}else{
				String et=endtime.toString();
				String[] etArray=et.split("#");
				double total=0;
				int i=etArray.length;
				for(String t:etArray){
					 double temp=Double.parseDouble(t);
					 if(temp>0&&temp<1800){
						 total+=temp;
					 }else{
						 // i counts only the kept values, so "30#2000#60" with "uvper" gives 90/2
						 // = "45".
						 i--;
					 }
				}
				String typeStr=type.toString();
			
				if(typeStr.equals("uv")){
					return new Text(Integer.toString((int)total));
				}else if(typeStr.equals("uvper")){
					// When no value is kept, 0.0/0 is NaN and the int cast yields 0.
					return new Text(Integer.toString((int)(total/i)));
				}else{
					return new Text("0");
				}
			}
		} catch (Exception e) {
			// A non-numeric piece or a null type ends here with "0".
			return new Text("0");
		}
		
		
	}

}
