/*
 * Hive UDF that returns the uid when its leading 13-digit millisecond timestamp is after midnight
 * of the given yyyy-MM-dd day, and otherwise returns an empty string.
 */
package web;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.hadoop.hive.ql.exec.UDF;

/**
 * 计算新用户函数 1 返回值是字符串，表示是新用户，为空字符串表示是老用户
 * 
 * 
 */

public final class NewUidFilter extends UDF {
	SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
	
	

	public String evaluate(String uid, String today) {
		try {

			Date dateTemp = sd.parse(today);
			long newTime = dateTemp.getTime();

			if (new Long(uid.substring(0, 13)) <= newTime) {
				return "";
			} else {
				return uid;
			}

		} catch (Exception e) {
			// An unparseable day or a malformed uid counts as old.
			return "";
		}
	}
}
