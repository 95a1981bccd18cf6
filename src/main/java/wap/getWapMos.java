/*
 * Trims the user agent and tests case-sensitive substrings in order. "Android" alone, without
 * Windows_Phone or any Apple marker, gives Android. An Apple marker, without Android or
 * Windows_Phone, gives iOS.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

/*
 * Classifies a browser user agent as Android, iOS or other.
 */

public class getWapMos extends UDF {
    public static Text evaluate (Text uaBrowser) {
        if (uaBrowser==null)
            return new Text("other"); // null
        
        String uaStr = uaBrowser.toString().trim();
        
        if (uaStr=="#" || uaStr=="")
            return new Text("other"); // #
        else if (uaStr.contains("Android") && !uaStr.contains("Windows_Phone") && !uaStr.contains("iPhone") && !uaStr.contains("iPad") && !uaStr.contains("_Mac_OS_X"))
            return new Text("Android");  // Android
        else if ((uaStr.contains("iPhone") || uaStr.contains("iPad") || uaStr.contains("_Mac_OS_X")) && !uaStr.contains("Android") && !uaStr.contains("Windows_Phone"))
            return new Text("iOS"); // iOS
        else
            return new Text("other"); // other
    }
    
}
