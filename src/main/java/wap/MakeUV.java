package wap;

import org.apache.hadoop.hive.ql.exec.UDF;

public class MakeUV extends UDF {
	/**
	 * Unboxes both arguments, so a null uv or pv throws.
	 */
	public Long evaluate(Long uv, Long pv) {
		// A zero uv is raised to the pv.
		if(uv == 0) {
			if(pv > uv)
				uv = pv;
		}
		return uv;
	}
}
