/*
 * Hive UDF that returns 1 when the text is non-empty and its UTF-8 encoding is at most len bytes,
 * else 0.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class ByteFilter extends UDF{

	public Integer evaluate( Text str, Integer len ) 
	{
		if (str == null || str.getLength() == 0)
		{
			return 0;
		}
		
		try
		{
			if( str.toString().getBytes( "utf8" ).length > len )
			{
				return 0;
			}
		}
		catch( Exception e )
		{
			// Any failure here yields 0, including the NullPointerException from unboxing a null
			// len.
			return 0;
		}
		
		return 1;
	}
}
