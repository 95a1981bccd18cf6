package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

@SuppressWarnings("deprecation")
public final class ChMakerTest extends UDF {
	 static final String[] upurls= new String[]{"http://news.ifeng.com/history/","http://news.ifeng.com/mil/","http://news.ifeng.com/sports/","http://news.ifeng.com/opinion/"};
	 static final String[] history_urls= new String[]{"http://msn.ifeng.com/history/","http://tieba.news.ifeng.com/zhiqing/"};
	 static Text result = new Text();

	public Text evaluate(Text url, Integer level) {

		try {
			// A null level or url throws inside the try and yields empty text. Level 0 always
			// yields empty text, and any level other than 1 or 2 goes straight to the generic
			// derivation.
			switch (level) {
			case 0:
				return new Text("");

			case 1:{
                for(String prefix:upurls){
                    if(url.toString().startsWith(prefix))
                        return new Text("");
                }
                if(url.toString().startsWith("http://travel.fashion.ifeng.com/"))
                    return new Text("http://fashion.ifeng.com/");
                break;
                }

         case 2:
         {   if(url.toString().startsWith("http://ff.ifeng.com/"))
                return new Text("http://finance.ifeng.com/ff/");
             if(url.toString().startsWith("http://travel.fashion.ifeng.com/"))
                return new Text("http://fashion.ifeng.com/travel/");
             for(String prefix:history_urls){
                 if(url.toString().startsWith(prefix))
                     return new Text("http://news.ifeng.com/history/");
             }
             break;
         }

         default:
             break;}
            // The query string is cut; "xx" keeps a trailing empty segment from being dropped by split.
            String domain =url.toString().split("\\?")[0]+"xx";		
			String[] l=domain.split("/");
			if (l.length<3){
				return new Text("#");
			}
			String tmp=l[2];
			String[] ss=tmp.split("\\.");
			int start=ss.length-level-2;
			if (start<0 ){
				int end=level+2-ss.length;
				// The segment count must be larger than end+3, so the last segment, which carries
				// the added "xx", is never copied.
				if (l.length<=end+3){
					return new Text("#");
				}
				StringBuilder sb = new StringBuilder();
				for (int i=2;i<end+3;i++){
					sb.append(l[i]);
					if (i!=end+2)
						sb.append("/");				
				}				
				domain=sb.toString();
			}
			else{
			    StringBuilder sb = new StringBuilder();
				for(int i=start;i<ss.length;i++){
					sb.append(ss[i]);
					if (i!=ss.length-1)
						sb.append(".");
				}
				domain=sb.toString();
			}
			domain="http://"+domain+"/";			
			return new Text(domain);
		} catch (Exception e) {

			return new Text("");
		}
	}
}
