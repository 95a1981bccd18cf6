/*
 * Hive UDF that parses "yyyy-MM-dd+HH:mm:ss" text in the JVM's default time zone and returns epoch
 * seconds, with milliseconds dropped by integer division. Null input or a parse failure returns
 * the fixed fallback 2000000000 instead.
 */
package client;

import java.text.SimpleDateFormat;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;

public class GetLinuxTime extends UDF {
	public LongWritable evaluate(Text time) {
		long fallback = 2000000000L;
		String timea = time == null ? null : time.toString();
		if (timea != null) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd+HH:mm:ss");
				long linuxTime = sdf.parse(timea).getTime() / 1000;
				return new LongWritable(linuxTime);
			} catch (Exception e) {
				return new LongWritable(fallback);
			}
		} else {
			return new LongWritable(fallback);
		}

	}
}
