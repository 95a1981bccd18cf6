/*
 * Hive UDF that splits url by separator and returns the value of the first piece that starts with
 * argName. It returns "#" when nothing matches or when any exception occurs.
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetArgument extends UDF {

	public Text evaluate(Text url, Text separator, Text argName) {
		try {
			if(url==null||url.equals("")){
				url=new Text("#");
			}
			if(separator==null){
				separator=new Text("#");
			}
			if(argName==null){
				argName=new Text("#");
			}
			
			
			String urlStr=url.toString();
			String separatorStr=separator.toString();
			String argNameStr=argName.toString();
			// The separator is a regular expression, so characters such as "|" or "." need
			// escaping.
			String[] urlArray=urlStr.split(separatorStr);
			
			for(String t:urlArray){
				if(t.startsWith(argNameStr)){
					// replace removes every occurrence of argName, not only the prefix; "id=5"
					// with argName "id=" gives "5".
					return new Text(t.replace(argNameStr, "").trim());
				}
			}
			return new Text("#");
		} catch (Exception e) {
			return new Text("#");
		}

	}
}
