/*
 * Reduces a URL to a channel key. If it matches the host pattern with a path of word characters
 * and slashes only, the key is scheme plus host plus "/". Otherwise it is "/" plus the second
 * "/"-separated piece, so "/news/1.shtml" gives "/news".
 */
package wap;

import java.util.regex.Pattern;

import org.apache.hadoop.hive.ql.exec.UDF;

@SuppressWarnings("deprecation")
public class SplitCh extends UDF{
        public String evaluate(String  ch){
            try{
                Pattern p;
                p=Pattern.compile("^http://(\\w*).ifeng.com/([\\w/]*)$");
                if(p.matcher(ch).matches()) {
                    // For a matching URL, splitting yields "http:", an empty piece, and then the
                    // host, so index 2 is the host.
                    String[] chs=ch.split("/");
                    return chs[0]+"//"+chs[2]+"/";
                }
                else {
                    ch=ch.split("/")[1];
                    return '/'+ch;
                }
            }catch(Exception e) {
                // Null input, or input with no "/" so that index 1 does not exist, ends here as
                // "#".
                return "#";
            }
        }
}
