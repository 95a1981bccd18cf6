/*
 * Hive UDF that returns the first "&"-separated parameter containing "isupdate", whole; for
 * example, "a=1&isupdate=1" gives "isupdate=1". Null input or no match gives "#".
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;

public class GetIsUpdate extends UDF {

	public String evaluate(String isupdate) {
		if (isupdate == null) {
			return "#";
		}

		boolean hasUp = false;
		String rst = "";
		try {
			String[] paras = isupdate.split("&");
			for (String para : paras) {
				if (para.contains("isupdate")) {
					hasUp = true;
					rst = para;
					break;
				}
			}

			if (hasUp) {
				return rst;
			} else {
				return "#";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "#";
		}

	}
}
