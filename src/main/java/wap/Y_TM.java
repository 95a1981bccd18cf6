/*
 * Returns the date 86400000 ms (24 hours) ago, keeping the text before the first space of its
 * locale string. The format depends on the JVM's default locale and time zone.
 */
package wap;

import java.util.Date;

import org.apache.hadoop.hive.ql.exec.UDF;

@SuppressWarnings("deprecation")
public class Y_TM extends UDF{
    public String evaluate(){
        Date date = new Date(new Date().getTime() - 86400000);
        return date.toLocaleString().split(" ")[0];
    }
}
