/*
 * Returns today's weekday, numbered from Monday as 1 to Sunday as 7.
 */
package media;

import java.util.Calendar;

import org.apache.hadoop.hive.ql.exec.UDF;

public class L_Week extends UDF{
	public Integer evaluate(){
		Calendar ca = Calendar.getInstance();
		// Calendar numbers Sunday as 1, so Sunday becomes 0 and is remapped to 7.
		int num = ca.get(Calendar.DAY_OF_WEEK) - 1;
		if(num == 0){
			num = 7;
		}
        return num;
	}
}
