/*
 * Hive UDF that scores a URL 1 to keep or 0 to drop.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

/**
 * 二次过滤函数 输入url，输出0表示过滤，1表示可行
 * 
 * 
 */

public final class OverallFilter extends UDF {
    static final String ex1 = "http://news.ifeng.com/xunleitanchuang/";
    static final String ex2 = "ifeng";
    static final String ex3 = "phoenixtv";

    public Integer evaluate(Text url) {
        try {
            String str = url.toString();
            // A URL containing ex1 is dropped, and so is a URL containing neither ex2 nor ex3. For
            // example, a URL holding only ex3 scores 1.
            if ((str.contains(ex1)) || (!str.contains(ex2) && !str.contains(ex3)))
                return 0;
            else
                return 1;

        } catch (Exception e) {
            // A null url throws on toString and is dropped.
            return 0;
        }
    }
}
