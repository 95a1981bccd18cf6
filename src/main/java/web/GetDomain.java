/*
 * Reduces a URL to a lowercased site name, with "#" for unusable input. getDomain3 runs fixed
 * checks in order: listed section names, the pass list, an empty host, the main-domain markers and
 * then mail hosts. evaluate then cuts any port and lowercases the result.
 */
package web;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

/**
 * 
 * 异常在内部catch，以异常信息作为结果返回
 */

public class GetDomain extends UDF {

	//网站名
	final String[] domainArray = { "news.ifeng.com/history",
			"news.ifeng.com/mil", "news.ifeng.com/opinion",
			"news.ifeng.com/sports", "www.ifeng.com.tw" };

	//命中则返回#
	final String[] passArray =new String[]{"stadig.ifeng.com"};

	final String[] mainDomainArray = { ".ifeng.", "phoenixtv.com",
			".qzone.qq.com" };

	public Text evaluate(Text url) {		
			try {
				Text result = getDomain3(url);
				if (result.toString().contains(":"))
					result = new Text(result.toString().split(":")[0]);
                 return new Text(result.toString().toLowerCase());
                        
			} catch (Exception e) {
				return new Text(e.toString());
			}
	
	}

	private Text getDomain3(Text url) {
		String[] tmp = url.toString().replaceAll(" ", "").split("/");
		if (tmp.length < 3) {
			return new Text("#");
		}
		// These names match anywhere in the URL, not only in the host, and they take priority over
		// passArray.
		for (String domainName : domainArray) {
			if (url.toString().contains(domainName))
				return new Text(domainName);
		}
		for (String passName : passArray) {
			if (url.toString().contains(passName)) {
				return new Text("#");
			}
		}

		String site = tmp[2].equals("") ? "#" : tmp[2];
		for (String mainDomain : mainDomainArray) {
			if (site.contains(mainDomain)) {
				String[] sitetmp = site.split("\\.");
				int len = sitetmp.length;
				// For example, host a.b.c.d:80 gives b.c.d:80, and evaluate then trims it to
				// b.c.d.
				if (len > 3) {

					String tmpstr = sitetmp[len - 3] + "." + sitetmp[len - 2]
							+ "." + sitetmp[len - 1];
					return new Text(tmpstr);
				} else {
					return new Text(site);
				}
			}
		}
		if (site.contains("mail.")) {
			// Drops everything up to the first dot, so mail.x.com gives x.com.
			String t = site.substring(site.indexOf(".") + 1);
			return new Text(t);
		} else {

			return new Text(site);
		}

	}

}
