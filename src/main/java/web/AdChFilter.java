/*
 * Flags whether a string is exactly one of a fixed set of channel root addresses, giving 1 for a
 * listed address and 0 otherwise. The set lives in a static map that is filled once when the class
 * loads and is only read afterwards by evaluate.
 */
package web;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.hive.ql.exec.UDF;

public class AdChFilter extends UDF {
    /**
     * Only the keys are used, since every value is the placeholder "#". Lookup is exact and
     * case-sensitive with no prefix matching, so a listed address with a deeper path, or without
     * its trailing slash, gives 0.
     */
    static Map<String, String> chMap = new HashMap<String, String>();

    static {
        chMap.put("http://news.ifeng.com/", "#");
        chMap.put("http://www.ifeng.com/", "#");
        chMap.put("http://v.ifeng.com/", "#");
        chMap.put("http://ent.ifeng.com/", "#");
        chMap.put("http://news.ifeng.com/mil/", "#");
        chMap.put("http://sports.ifeng.com/", "#");
        chMap.put("http://fashion.ifeng.com/", "#");
        chMap.put("http://finance.ifeng.com/", "#");
        chMap.put("http://blog.ifeng.com/", "#");
        chMap.put("http://news.ifeng.com/history/", "#");
        chMap.put("http://auto.ifeng.com/", "#");
        chMap.put("http://house.ifeng.com/", "#");
        chMap.put("http://comment.ifeng.com/", "#");
        chMap.put("http://tech.ifeng.com/", "#");
        chMap.put("http://bbs.ifeng.com/", "#");
        chMap.put("http://phtv.ifeng.com/", "#");
        chMap.put("http://book.ifeng.com/", "#");
        chMap.put("http://edu.ifeng.com/", "#");
        chMap.put("http://games.ifeng.com/", "#");
        chMap.put("http://gongyi.ifeng.com/", "#");
        chMap.put("http://fo.ifeng.com/", "#");
        chMap.put("http://search.ifeng.com/", "#");
        chMap.put("http://culture.ifeng.com/", "#");
        chMap.put("http://news.ifeng.com/opinion/", "#");
        chMap.put("http://city.ifeng.com/", "#");
        chMap.put("http://home.ifeng.com/", "#");
        chMap.put("http://yue.ifeng.com/", "#");
        chMap.put("http://talk.ifeng.com/", "#");
        chMap.put("http://astro.ifeng.com/", "#");
        chMap.put("http://my.ifeng.com/", "#");
        chMap.put("http://biz.ifeng.com/", "#");
        chMap.put("http://play.ifeng.com/", "#");
        chMap.put("http://t.ifeng.com/", "#");
        chMap.put("http://k.ifeng.com/", "#");

    }

    /**
     * Returns an int flag rather than a boolean. For example, a listed address padded with spaces
     * still gives 1 after trimming, while the same address in upper case gives 0.
     */
    public int evaluate(String ch) {
        // The input is trimmed before lookup, so surrounding spaces are ignored; a null input gives 0.
        if (ch != null && chMap.containsKey(ch.trim())) {
            return 1;
        } else {
            return 0;
        }
    }
}
