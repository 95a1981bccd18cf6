/*
 * Labels a user new when the uid's first 13 characters, read as epoch milliseconds, come after
 * midnight of the given yyyy-MM-dd day. Short or non-numeric input gives unknown.
 */
package other;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public final class NewUser extends UDF {
	SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
	public Text evaluate(String uid, String today) {
		try {
			Date dateTemp = sd.parse(today);
			long newTime = dateTemp.getTime();
			if (new Long(uid.substring(0, 13)) > newTime) {
				return new Text("new");
			} else {
				return new Text("old");
			}
		} catch (Exception e) {
			return new Text("unknown");
		}
	}
}
