/*
 * Hive UDF that subtracts pv from homePV, treating a null pv as zero.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;

public class SubPV extends UDF {
	public Long evaluate(Long homePV, Long pv) {
		if (pv == null) {
			pv = 0L;
		}
		return homePV - pv;
	}
}
