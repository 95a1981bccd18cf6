/*
 * Hive UDF returning 1 for home-page URLs and 0 otherwise, including null or empty input.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;

public final class HomePageFilter extends UDF{
	public Integer evaluate(String url){
		if(url==null || url.length()==0)return 0;
		String[] ss = url.split("/");
		return ((ss.length==3) || (ss.length==4 && (ss[3].equals("mil") || ss[3].equals("sports") || ss[3].equals("history"))))?1:0;
	}
}
