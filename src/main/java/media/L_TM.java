/*
 * Returns the date part, before the first space, of the current time in default-locale format.
 */
package media;

import java.util.Date;

import org.apache.hadoop.hive.ql.exec.UDF;

public class L_TM extends UDF{
	public String evaluate() {

		Date date = new Date();
		return date.toLocaleString().split(" ")[0];
	}
}
