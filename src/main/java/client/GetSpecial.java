/*
 * Uppercases "imcp", then returns the text after the first "topic_", up to any next "topic_".
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetSpecial extends UDF{
	public Text evaluate(Text ref){
		try{
			String ch = ref.toString();
			
			if(ch.contains("imcp")){
				ch = ch.replace("imcp", "IMCP");
			}
			if (ch.contains("topic_")){
				// If nothing follows "topic_", the split has one element, index 1 throws, and the
				// original ref is returned.
				return new Text(ch.split("topic_")[1]);
			}else{
				return new Text(ch);
			}
		}catch(Exception e){
			return ref;
		}
		
	}
}
