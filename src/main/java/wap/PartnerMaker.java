package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class PartnerMaker extends UDF {
	public Text evaluate(Text domain) {
		String str = "#";
		try {
			// Lower-cases and drops any port; a null domain throws here and becomes "#".
			str = domain.toString().toLowerCase().split(":")[0];
		} catch(Exception e) {
			return new Text("#");
		}
		return new Text(str);
	}
}
