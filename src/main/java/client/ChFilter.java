/*
 * Hive UDF that returns 1 when a channel code should be kept and 0 otherwise. A code is kept when
 * it is an exact key of the static chMap, which is filled once at class load, or when the whole
 * string matches one of three prefix patterns. The map values are never read, so the map works
 * only as a set of names.
 */
package client;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;

/**
 * Title: Ch map function Description:过滤无用版块 输入：String 输出：int
 *
 */
public class ChFilter extends UDF {

	/**
	 * Only keys matter; every value is the placeholder "#". Lookups are case-sensitive, so "HK" is
	 * listed, but "hk" returns 0 unless a pattern matches it.
	 */
	final static HashMap<String, String> chMap = new HashMap<String, String>();
	/**
	 * Pattern.matches must match the whole input, so this accepts "live_fl_" followed only by
	 * digits: "live_fl_12" gives 1, while "live_fl_" and "live_fl_12a" give 0. The leading ^
	 * changes nothing under full matching.
	 */
	final static String patternLive = "^live_fl_\\d+";// 正则表达式
	/**
	 * Any suffix, even an empty one, is accepted, so "srhkey_" and "srhkey_abc" both give 1; the
	 * bare "srhkey" is kept through the map instead.
	 */
	final static String patternSrh = "^srhkey_.*";
	/**
	 * Works like patternSrh for the "htkey_" prefix, but a bare "htkey" is not a map key and
	 * returns 0.
	 */
	final static String patternHt = "^htkey_.*";
	static {

		// The static block runs once, before any evaluate call, and nothing adds to the map
		// afterwards, so evaluate only ever reads a fixed set of names.
		chMap.put("fo", "#");
		chMap.put("wcp", "#");
		chMap.put("city", "#");
		chMap.put("digi", "#");
		chMap.put("exclusive", "#");
		chMap.put("etopic", "#");
		chMap.put("auto", "#");
		chMap.put("fashion", "#");
		chMap.put("topic", "#");
		chMap.put("outside", "#");
		chMap.put("health", "#");
		chMap.put("travel", "#");
		chMap.put("house", "#");
		chMap.put("astro", "#");
		chMap.put("edu", "#");
		chMap.put("culture", "#");
		chMap.put("HK", "#");
		chMap.put("live", "#");
		chMap.put("lty", "#");
		chMap.put("cmd", "#");
		chMap.put("opinion", "#");
		chMap.put("phtv", "#");
		chMap.put("disnews", "#");
		chMap.put("blog", "#");
		chMap.put("rcmd", "#");
		chMap.put("photo", "#");
		chMap.put("events", "#");
		chMap.put("sy", "#");
		chMap.put("mil", "#");
		chMap.put("tech", "#");
		chMap.put("ent", "#");
		chMap.put("finance", "#");
		chMap.put("sports", "#");
		chMap.put("history", "#");
		chMap.put("tw", "#");
		chMap.put("olympic", "#");
		chMap.put("book", "#");
		chMap.put("society", "#");
		chMap.put("commentary", "#");
		chMap.put("zmt", "#");
		chMap.put("lianghui", "#");
		chMap.put("game", "#");
		chMap.put("bike", "#");
		chMap.put("run", "#");
		chMap.put("lady", "#");
		chMap.put("pet", "#");
		chMap.put("funny", "#");
		chMap.put("rexcell", "#");
		chMap.put("sale", "#");
		chMap.put("future", "#");
		chMap.put("film", "#");
		chMap.put("nba", "#");
		chMap.put("loc_herb", "#");
		chMap.put("loc_sjz", "#");
		chMap.put("loc_sya", "#");
		chMap.put("loc_hf", "#");
		chMap.put("loc_qd", "#");
		chMap.put("loc_sm", "#");
		chMap.put("loc_sheny", "#");
		chMap.put("loc_haik", "#");
		chMap.put("loc_nc", "#");
		chMap.put("loc_ah", "#");
		chMap.put("loc_hb", "#");
		chMap.put("loc_wh", "#");
		chMap.put("loc_yic", "#");
		chMap.put("loc_xiangy", "#");
		chMap.put("loc_jz", "#");
		chMap.put("loc_es", "#");
		chMap.put("loc_sy", "#");
		chMap.put("loc_hg", "#");
		chMap.put("loc_ez", "#");
		chMap.put("loc_hs", "#");
		chMap.put("loc_xn", "#");
		chMap.put("loc_js", "#");
		chMap.put("loc_nj", "#");
		chMap.put("loc_suz", "#");
		chMap.put("loc_wx", "#");
		chMap.put("loc_cz", "#");
		chMap.put("loc_zj", "#");
		chMap.put("loc_yz", "#");
		chMap.put("loc_yanc", "#");
		chMap.put("loc_tz", "#");
		chMap.put("loc_nt", "#");
		chMap.put("loc_sq", "#");
		chMap.put("loc_xz", "#");
		chMap.put("loc_ha", "#");
		chMap.put("loc_lyg", "#");
		chMap.put("loc_sx", "#");
		chMap.put("loc_xian", "#");
		chMap.put("loc_hanz", "#");
		chMap.put("loc_ak", "#");
		chMap.put("loc_sl", "#");
		chMap.put("loc_yling", "#");
		chMap.put("loc_tc", "#");
		chMap.put("loc_ylin", "#");
		chMap.put("loc_xiany", "#");
		chMap.put("loc_wn", "#");
		chMap.put("loc_ya", "#");
		chMap.put("loc_baoj", "#");
		chMap.put("loc_hz", "#");
		chMap.put("loc_cq", "#");
		chMap.put("loc_bj", "#");
		chMap.put("loc_sh", "#");
		chMap.put("loc_cd", "#");
		chMap.put("loc_sz", "#");
		chMap.put("loc_gz", "#");
		chMap.put("loc_hlj", "#");
		chMap.put("loc_heb", "#");
		chMap.put("loc_ln", "#");
		chMap.put("loc_hn", "#");
		chMap.put("loc_jx", "#");
		chMap.put("loc_zhej", "#");
		chMap.put("loc_sd", "#");
		chMap.put("loc_jn", "#");
		chMap.put("srhkey", "#");
		chMap.put("wnews", "#");
		chMap.put("curpol", "#");
		chMap.put("wine", "#");
		chMap.put("loc_ganz", "#");
		chMap.put("loc_nbo", "#");
		chMap.put("loc_jdz", "#");
		chMap.put("loc_jlin", "#");
		chMap.put("loc_nmg", "#");
		chMap.put("loc_tj", "#");
		chMap.put("loc_hnan", "#");
		chMap.put("loc_henan", "#");
		chMap.put("loc_zz", "#");
		chMap.put("loc_sxi", "#");
		chMap.put("loc_sc", "#");
		chMap.put("loc_qh", "#");
		chMap.put("loc_xj", "#");
		chMap.put("loc_gx", "#");
		chMap.put("loc_yn", "#");
		chMap.put("loc_fj", "#");
		chMap.put("loc_guiz", "#");
		chMap.put("thinktank", "#");
		chMap.put("welfare", "#");
		chMap.put("twoses", "#");
		chMap.put("market", "#");
		chMap.put("sp", "#");
		chMap.put("chvideo", "#");
		chMap.put("fm", "#");
		chMap.put("guess", "#");
		chMap.put("lottery", "#");
		chMap.put("welfare", "#");
		chMap.put("dress", "#");
		chMap.put("korea", "#");
		chMap.put("youth", "#");
		chMap.put("zhengnl", "#");
		chMap.put("fhzm", "#");
		chMap.put("phil", "#");
		chMap.put("futureh5", "#");
		chMap.put("influ", "#");
		chMap.put("studyzh", "#");
		chMap.put("editor", "#");
		chMap.put("home", "#");
		chMap.put("intl", "#");
		chMap.put("today", "#");
		chMap.put("jokes", "#");
		chMap.put("f1match", "#");
		chMap.put("focusnews", "#");
		chMap.put("live_jx", "#");
		chMap.put("live_td", "#");
		chMap.put("fenghl", "#");
		chMap.put("golf", "#");
		chMap.put("music", "#");
		chMap.put("19meeting", "#");
		chMap.put("tmall", "#");
		chMap.put("novel", "#");
		chMap.put("newthing", "#");
		chMap.put("clrclehot", "#");
		chMap.put("hottolk", "#");
		chMap.put("jixa", "#");
		chMap.put("microxb", "#");
		chMap.put("glofin", "#");
		chMap.put("loc_dingz", "#");
		chMap.put("loc_xji", "#");
		chMap.put("loc_ncx", "#");
		chMap.put("shoppdnew", "#");
		chMap.put("healthlive", "#");
		chMap.put("parent", "#");
		chMap.put("threefarm", "#");
		chMap.put("story", "#");
		chMap.put("collect", "#");
		chMap.put("delic", "#");
		chMap.put("anecd", "#");
		chMap.put("domefin", "#");
		chMap.put("waybook", "#");
		chMap.put("zz", "#");
		chMap.put("momentsnew", "#");
		chMap.put("winteroly", "#");
		chMap.put("lightsmell", "#");


	}

	/**
	 * Null returns 0 before any lookup, because Pattern.matches would throw on null. The cheap map
	 * check runs first, so the three regexes are compiled and tried only for names that are not in
	 * the map.
	 */
	public int evaluate(String ch) {
		if (ch == null)
			return 0;
		if (chMap.containsKey(ch)) {
			return 1;
		}
		// Returns 0 only when all three patterns fail; for example, "loc_xx" is neither a key nor
		// a pattern match and gives 0.
		if (!Pattern.matches(patternLive, ch)
				&& !Pattern.matches(patternSrh, ch)
				&& !Pattern.matches(patternHt, ch)) {
			return 0;
		}
		return 1;
	}

}
