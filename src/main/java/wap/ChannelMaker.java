/*
 * Hive UDF that cuts a channel path down to a given depth. An undefined path is first rebuilt from
 * the URL's directory segments. A portal URL is trimmed by its host labels, and any other path
 * keeps its first level+1 slash-separated parts. Any exception yields an empty Text.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public final class ChannelMaker extends UDF
{
	public Text evaluate(Text url , Text path , Integer level)
	{
		if( url == null || path == null)
		{
			return new Text("#");
		}
		try
		{
			if(path.toString().contains("undefined")){
				String[] domains = url.toString().split("\\?")[0].split("#")[0].split("/");
				if(domains.length>4){
					String pathtmp="";
					for(int i=3;i<domains.length-1;i++)
						pathtmp+="/"+domains[i];
						path = new Text(pathtmp);
					
				}else{
					path = new Text("#");
				}
			}

			String domain = path.toString().split("\\?")[0];
			String[] parts = domain.split("/");
			if( path.toString().contains( "http://" ) && path.toString().contains( ".portal.example/" ) )
			{
				
				String[] ss = parts[2].split("\\." );
				int start = ss.length - level - 2;
				int end = 0;
				domain = "";
				if(start <0){
					end = level+2-ss.length;
					if(parts.length<3+end) return new Text("");
					for(int i = 2;i<3+end;i++)
						domain = domain+parts[i]+"/";					
					domain = domain.substring(0,domain.length()-1);
				}else{
					for(int i = start;i<ss.length;i++)
						domain = domain+ss[i]+".";
					domain = domain.substring(0,domain.length()-1);
				}
				return new Text("http://"+domain+"/");
			}
			
			if( parts.length <= level )
			{
				return new Text(""); 
			}
			
			StringBuilder sb = new StringBuilder();
			// "/news/world/x" at level 1 joins parts "" and "news" into "/news".
			for ( int i = 0; i < level + 1; i++ )
			{
				sb.append(parts[i]);
				sb.append("/");
			}
			
			return new Text(sb.toString().substring(0, sb.length()-1));
		}
		catch(Exception e)
		{
			return new Text("");
		}
	}
}
