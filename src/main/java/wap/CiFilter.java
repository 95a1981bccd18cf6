/*
 * Hive UDF that passes null, "" and "#" through unchanged and otherwise drops everything from the
 * first "?".
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;

/**
 * 过滤掉可能出现复合的ci值，即带'?'的ci
 *
 */
public final class CiFilter extends UDF {
	
	public String evaluate( String url ) 
	{
		if(( url == null )||(url.equals("#"))||(url.equals("")))
		{
			return url;
		}
		
		return url.split("\\?")[0];
	}
}
