/*
 * Hive UDF that returns true for a uid that is null, "#", "0" or holds any non-digit character. It
 * returns false only for an all-digit string.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class IsDigit extends UDF{
	 public boolean evaluate(Text uid){
		  if((uid==null) || uid.toString().equals("#") || uid.toString().equals("0")){
		    return true;
		  }
		  if(isNumeric(uid.toString()))
		    return false;
		  return true;
	 }
	 
	 /**
	  * An empty string has no characters to reject, so it counts as numeric and evaluate returns
	  * false for it.
	  */
	 public static boolean isNumeric(String str){
	  for (int i = str.length();--i>=0;){   
	   if (!Character.isDigit(str.charAt(i))){
	    return false;
	   }
	  }
	  return true;
	 }
}
