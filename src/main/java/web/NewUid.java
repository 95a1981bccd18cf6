/*
 * Hive UDF that treats the first 13 characters of a uid as epoch milliseconds and returns 1 when
 * that time is after midnight yesterday, otherwise 0.
 */
package web;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.hadoop.hive.ql.exec.UDF;

/**
 * 计算新用户函数 新用户uid返回1，否则返回0。
 * 
 * 
 */

public final class NewUid extends UDF {
  SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
  int ms = 24 * 3600 * 1000;

  public Integer evaluate(String uid) {
    try {

      String today = sd.format(new java.util.Date());
      // Formatting and then parsing drops the time of day, which leaves today's local midnight. A
      // short, null or non-numeric uid throws and gives 0.
      Date dateTemp = sd.parse(today);
      if (new Long(uid.substring(0, 13)) > (dateTemp.getTime() - ms)) {
        return 1;
      } else {
        return 0;
      }

    } catch (Exception e) {
      return 0;
    }
  }
}
