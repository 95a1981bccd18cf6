package other;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

/**
 * Marks traffic as direct when no site is known, or when the referrer is on the site itself and
 * the session count is 1.
 */
public class WebSourceSiteDire extends UDF {
    public Text evaluate(String site, String ref, Integer session) {
        if (site.equals("#") || (ref.contains("ifeng.com") && session == 1)) {
            return new Text("(direct)");
        } else {
            return new Text(site);
        }
    }
}
