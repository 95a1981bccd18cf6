/*
 * Hive UDF that names a channel by level. Level 0 is "overall", and level-1 home-page URLs with
 * path "0" become "/index". Otherwise the path keeps its first level+1 segments, and a result over
 * 80 characters or any exception yields an empty Text.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetWapCh extends UDF{

	public Text evaluate(Text url,Text path,Integer level){
		// A null level throws here while unboxing, outside the try.
		if(level==0)return new Text("overall");
		
		if(url==null ||path==null )return new Text("#");
		
		String str = url.toString();
		if( path.toString().equals("0")  && level==1)
		{
			if( str.equals( "http://i.portal.example/" ) || str.equals( "http://wap.portal.example/" ) )
			{
				return new Text( "/index" );
			}
			if( !str.contains("index") )
				return new Text( "#" );
			
			String[] strs = str.split( "/" );
			if( strs.length < 4 )
			{
				return new Text( "#" );
			}
			str = strs[2];
			if( str.equals( "wap.portal.example" ) || str.equals( "i.portal.example" ))
			{
				return new Text( "/index" );
			}
		}
		
		// Home URLs on other hosts fall through to ordinary truncation of the path "0".
		try
		{
			
			String domain = path.toString().split("\\?")[0];
			String[] parts = domain.split("/");
			if( parts.length <= level )
			{
				return new Text(""); 
			}
			
			StringBuilder sb = new StringBuilder();
			for ( int i = 0; i < level + 1; i++ )
			{
				sb.append(parts[i]);
				sb.append("/");
			}
			// The length checked still includes the trailing slash that is removed afterwards.
			if(sb.length()>80)return new Text("");
			
			return new Text(sb.toString().substring(0, sb.length()-1));
		}
		catch(Exception e)
		{
			return new Text("");
		}
		
	}
}
