/*
 * Hive UDF giving 1 for any non-null domain, empty text included, and 0 for null.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class ValidDomain extends UDF {
	public Integer evaluate(Text domain) {
	     if(domain == null)
	    	 return 0;
		 else
	         return 1;
	}
}
