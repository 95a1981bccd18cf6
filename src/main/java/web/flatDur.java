/*
 * Hive UDF that buckets a duration into tens by integer division. For example, 25 gives 2.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;

public class flatDur extends UDF {
	/**
	 * 时长按10分段，dur为10时返回0
	 */
	public int evaluate(int dur) {

		try {
			if(dur==10) {
				return 0;
			}else{
			return (dur/10);}
		} catch (Exception e) {
			return 0;
		}
	}
}
