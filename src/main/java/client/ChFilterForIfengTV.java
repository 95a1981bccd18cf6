/*
 * Hive UDF that returns 1 only for vch channel codes listed in chMap, and 0 for anything else,
 * including null.
 */
package client;

import java.util.HashMap;

import org.apache.hadoop.hive.ql.exec.UDF;

/**
 * 主要处理IfengTV端点击事件中的vch
 * 
 * 
 */
public class ChFilterForIfengTV extends UDF {

	/**
	 * Names such as "vch_(null)" and "vch_0-0" are matched literally and case-sensitively; the
	 * values are never read.
	 */
	final static HashMap<String, String> chMap = new HashMap<String, String>();
	final static String patternLive = "^live_fl_\\d+";// 正则表达式
	final static String patternSrh = "^srhkey_.*";
	final static String patternHt = "^htkey_.*";
	static {
		chMap.put("vch_sele", "#");
		chMap.put("vch_know", "#");
		chMap.put("vch_mil", "#");
		chMap.put("vch_0-0", "#");
		chMap.put("vch_ent", "#");
		chMap.put("vch_sport", "#");
		chMap.put("vch_ador", "#");
		chMap.put("vch_sport", "#");
		chMap.put("vch_deli", "#");
		chMap.put("vch_tech", "#");
		chMap.put("vch_(null)", "#");
		chMap.put("vch_funny", "#");
		chMap.put("vch_tour", "#");
		chMap.put("vch_0-0", "#");
		chMap.put("vch_tag_10", "#");
		chMap.put("vch_vari", "#");
		chMap.put("vch_comi", "#");
	}

	/**
	 * No pattern matching applies here, so "vch_tag_10" is kept but "vch_tag_11" returns 0.
	 */
	public int evaluate(String ch) {
		if (ch == null)
			return 0;
		if (chMap.containsKey(ch))
			return 1;
		return 0;

	}

}
