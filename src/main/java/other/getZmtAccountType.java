/*
 * Classifies a self-media account from its type code, access id and account id. Types 1, 2 and 5
 * share one branch: a missing access id marks the account as fake, an account id found in a fixed
 * set marks it as channel-owned, and the rest are genuine. Type 4 has its own label, and every
 * other type is unknown. The set is built once in a static block when the class loads and is only
 * read afterwards.
 */
package other;

import java.util.HashSet;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class getZmtAccountType extends UDF {

	/**
	 * Account ids that count as channel-owned; matching is exact on the string, so leading zeros
	 * or spaces in accountId miss.
	 */
	final static HashSet<String> ch_zmt = new HashSet<String>();

	static {
		ch_zmt.add("820");
		ch_zmt.add("854515");
		ch_zmt.add("371862");
		ch_zmt.add("369031");
		ch_zmt.add("371863");
		ch_zmt.add("371859");
		ch_zmt.add("371949");
		ch_zmt.add("367108");
		ch_zmt.add("512486");
		ch_zmt.add("367159");
		ch_zmt.add("542736");
		ch_zmt.add("376534");
		ch_zmt.add("371951");
		ch_zmt.add("9378");
		ch_zmt.add("7385");
		ch_zmt.add("373429");
		ch_zmt.add("320781");
		ch_zmt.add("373972");
		ch_zmt.add("9469");
		ch_zmt.add("5054");
		ch_zmt.add("4233");
		ch_zmt.add("586223");
		ch_zmt.add("68466987");
		ch_zmt.add("68455900");
		ch_zmt.add("346433");
		ch_zmt.add("846425");
		ch_zmt.add("846424");
		ch_zmt.add("846422");
		ch_zmt.add("846418");		
		ch_zmt.add("846416");
		ch_zmt.add("846414");
		ch_zmt.add("846413");
		ch_zmt.add("846412");
		ch_zmt.add("846410");
		ch_zmt.add("846409");
		ch_zmt.add("846408");
		ch_zmt.add("846406");
		ch_zmt.add("846405");
		ch_zmt.add("846403");
		ch_zmt.add("846402");
		ch_zmt.add("846400");
		ch_zmt.add("846395");
		ch_zmt.add("846392");
		ch_zmt.add("846389");
		ch_zmt.add("846386");
		ch_zmt.add("846308");
		ch_zmt.add("846305");
		ch_zmt.add("846304");
		ch_zmt.add("846303");
		ch_zmt.add("846282");
		ch_zmt.add("846281");
		ch_zmt.add("846270");
		ch_zmt.add("846268");
		ch_zmt.add("846266");
		ch_zmt.add("846221");
		ch_zmt.add("846218");
		ch_zmt.add("846215");
		ch_zmt.add("846205");
		ch_zmt.add("846203");
		ch_zmt.add("846202");
		ch_zmt.add("846200");
		ch_zmt.add("846195");
		ch_zmt.add("846192");
		ch_zmt.add("846191");
		ch_zmt.add("846190");
		ch_zmt.add("846189");
		ch_zmt.add("846188");
		ch_zmt.add("846186");
		ch_zmt.add("607286");
        ch_zmt.add("309403");
		ch_zmt.add("851413");
		ch_zmt.add("612098");
		ch_zmt.add("2613");
		ch_zmt.add("7432");
		ch_zmt.add("549881");
		ch_zmt.add("374467");
		ch_zmt.add("2602");
		ch_zmt.add("876990");
		ch_zmt.add("876982");
        ch_zmt.add("751312");
        ch_zmt.add("370293");
        ch_zmt.add("371179");
        ch_zmt.add("764745");
        ch_zmt.add("763491");
        ch_zmt.add("371185");
        ch_zmt.add("3473");
        ch_zmt.add("374099");
        ch_zmt.add("325078");
        ch_zmt.add("367431");
        ch_zmt.add("605900");

	}

	/**
	 * Compares accountType with equals on the argument, so a null type throws instead of returning
	 * unknown.
	 */
	public Text evaluate(String accountType, String fhtId, String accountId) {

		if (accountType.equals("1") || accountType.equals("2") || accountType.equals("5")) { // 1:fhh auth;2:fhh tmp;5: self media
			// This check comes before the set lookup, so an account whose id is in the set but
			// whose access id is null is still fake.
			if (fhtId == null){
				return new Text("fake_fhh"); // aceessToken is null, auth lost
			}
			if (ch_zmt.contains(accountId)){
				return new Text("ch_fhh");
			}
			else {
				return new Text("true_fhh");
			}
		}
		else if (accountType.equals("4")){
			return new Text("yidian"); 
		}
		// Codes 3 and anything outside 1, 2, 4 and 5 end here.
		return new Text("unknown");
	}
}
