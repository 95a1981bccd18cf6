/*
 * Reduces a "#"-joined list of time strings to one value, or gives "#" for null or "#".
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;

public class GetNewUserTime extends UDF{
	public String evaluate(String time)
	{
		if(time == null || "#".equals(time))
			return "#";
		if(time.length() == 10)
		{
			return time;
		}
		else if(time.length() == 11)
		{
			// With length 11, every "#" is removed.
			return time.replace("#", "");
		}
		else if(time.length() > 11)
		{
			// Each piece is parsed as a decimal with its dashes removed. The smallest value below
			// 30000000 wins and is returned with its dashes, so "2015-01-02#2014-03-05" gives
			// "2014-03-05".
			String times[] = time.split("#");
			int tmp = 0;
			int pretime = 30000000;
			String timea = "#";
			for(String timetmp : times )
			{
				if( "".equals(timetmp) || timetmp == null)
					continue;
				tmp = Integer.parseInt(timetmp.replace("-", ""), 10);
				if(tmp < pretime)
				{
					pretime = tmp;
					timea = timetmp;
				}
			}
			return timea;
		}
		return  time;
	}
}
