/*
 * Removes every span from '<' to the next '>' from a text, such as HTML tags, using a pattern
 * compiled once per instance in the constructor. Null input gives empty text.
 */
package web;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public final class EditorMaker extends UDF {
	Pattern pattern ;
	public EditorMaker(){
		String patternStr="<[^>]+>";
		pattern=Pattern.compile(patternStr);
	}

	public Text evaluate(Text editor) {	
			try {
			Matcher matcher=pattern.matcher(editor.toString());		
			return new Text(matcher.replaceAll(""));			
			} catch (Exception e) {
			return new Text("");
		}  		

	}

}
