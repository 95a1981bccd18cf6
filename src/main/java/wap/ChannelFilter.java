/*
 * Hive UDF that returns 1 unless the channel is null, 200 or more bytes long, or exactly "/".
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public final class ChannelFilter extends UDF{
	
	public Integer evaluate(Text ch) 
	{
		if ( ch == null || ch.getLength() >= 200 || ch.toString().equals("/"))
		{
			return 0;
		}
		return 1;
	}
}
