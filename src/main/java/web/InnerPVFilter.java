/*
 * Hive UDF returning 0 only for level-2 channels missing from a fixed set of four channel URLs,
 * and 1 otherwise.
 */
package web;

import java.util.HashSet;
import java.util.Set;

import org.apache.hadoop.hive.ql.exec.UDF;

public class InnerPVFilter extends UDF{
	final static Set<String> hs = new HashSet<String>();
	static{
		hs.add("http://news.ifeng.com/history/");
		hs.add("http://news.ifeng.com/mil/");
		hs.add("http://news.ifeng.com/sports/");
		hs.add("http://news.ifeng.com/opinion/");
	}
	
	public Integer evaluate(String ch, int level){
		// Any level other than 2 yields 1 whatever the channel.
		return (level==2 && !hs.contains(ch))?0:1;
	}
}
