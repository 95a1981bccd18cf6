package wap;

import org.apache.hadoop.hive.ql.exec.UDF;

public class MakeUV extends UDF {
	/**
	 * Unboxes both arguments, so a null uv or pv throws.
	 */
	public Long evaluate(Long uv, Long pv) {
		// Only a zero uv can be lowered, and only to a negative pv.
		if(uv == 0) {
			if(pv < uv)
				uv = pv;
		}
		return uv;
	}
}
