/*
 * Replaces uv by uip when uv is below 5 and uip is larger: (3,4) gives 4, and (6,9) gives 6.
 */
package media;

import org.apache.hadoop.hive.ql.exec.UDF;

public class MakeUV extends UDF{
	public Long evaluate(Long uv, Long uip){
		if(uv < 5 && uip > uv ){
			uv = uip;
		}
		return uv;
	}

}
