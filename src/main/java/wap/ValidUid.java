/*
 * Passes the uid through when other is 1 and masks it as "!!!" otherwise.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;

@SuppressWarnings("deprecation")
public class ValidUid extends UDF {
	  public String evaluate(String uid, int other) {
	      if(other==1) {
	          return uid;
	      } else {
	          return "!!!";
	      }
	  }
}
