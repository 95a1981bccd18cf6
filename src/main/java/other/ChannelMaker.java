package other;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public final class ChannelMaker extends UDF {
	public Text evaluate(Text url, Text path, Integer level) {
		if (url != null && path != null) {
			try {
				if (path.toString().contains("undefined")) {
					String pathtmp = "";
					String[] domains = url.toString().split("\\?")[0].split("#")[0].split("/");
					if (domains.length > 4) {
						for (int i = 3; i < domains.length - 1; i++) {
							pathtmp = pathtmp + "/" + domains[i];
						}
						path = new Text(pathtmp);
					} else {
						path = new Text("#");
					}
				}
				String domain = path.toString().split("\\?")[0];
				String[] parts = domain.split("/");
				if ((path.toString().contains("http://")) && (path.toString().contains(".ifeng.com/"))) {
					String[] ss = parts[2].split("\\.");
					// For a three-label host, level 1 gives start 0 and keeps all labels, and
					// level 0 keeps the last two; level 2 gives start -1 and end 1, so the host
					// plus its first path segment is returned.
					int start = ss.length - level - 2;
					int end = 0;
					domain = "";
					if (start < 0) {
						end = level + 2 - ss.length;
						if (parts.length < 3 + end) {
							return new Text("");
						}
						for (int i = 2; i < 3 + end; i++) {
							domain += parts[i] + "/";
						}
						domain = domain.substring(0, domain.length() - 1);
					} else {
						for (int i = start; i < ss.length; i++) {
							domain += ss[i] + ".";
						}
						domain = domain.substring(0, domain.length() - 1);
					}
					return new Text("http://" + domain + "/");
				} else {
					// A path "/a/b" splits into "", "a", "b", so level 1 yields "/a".
					if (parts.length <= level) {
						return new Text("");
					} else {
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < level + 1; i++) {
							sb.append(parts[i]);
							sb.append("/");
						}
						return new Text(sb.toString().substring(0, sb.length() - 1));
					}
				}
			} catch (Exception e) {
				return new Text("");
			}
		} else {
			return new Text("#");
		}
	}

	public static void main(String args[]) {
		ChannelMaker cm = new ChannelMaker();
		System.out.println(cm.evaluate(new Text("http://inews.ifeng.com/47717746/news.shtml"), new Text("http://inews.ifeng.com/world/"), 1));
	}
}
