/*
 * Hive UDF that reads one digit from liftcycle, chosen by how many days dt lies after tm. It
 * returns -1 for null arguments or unparseable dates.
 */
package client;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetActionInfo extends UDF{
	
	public int evaluate(Text dt, Text tm, Text liftcycle) {
		
		if(dt==null||tm==null||liftcycle==null){
			return -1;
		}
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");

		Date date1, date2;
		int indexNum;
	
		try {
			date2 = sdf.parse(dt.toString());
			date1 = sdf.parse(tm.toString());
			// Rounding the millisecond difference absorbs 23- or 25-hour days caused by clock
			// changes; dt three days after tm picks index 3. The index must lie inside liftcycle
			// and point at a digit character, or an uncaught exception is thrown.
			indexNum = (int) Math.round((date2.getTime() - date1.getTime()) / (1000.0 * 60 * 60 * 24));
			System.out.println(indexNum);
		} catch (ParseException e) {
			return -1;
		}
		
		return Integer.parseInt(liftcycle.toString().charAt(indexNum) + "");
	}

}
