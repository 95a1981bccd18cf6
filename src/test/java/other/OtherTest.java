/*
 * JUnit checks of the other package's Hive functions, which sort page views by channel, document
 * id, source, platform and user age. Each test creates a function, calls evaluate on literal
 * strings or Text and asserts the exact output, including the "#", "unknown", "other" or null used
 * for missing input. Several classes here share names with classes in other packages, such as
 * ChannelMaker and MakeUV, but the tests show that they behave differently.
 */
package other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.hadoop.io.Text;
import org.junit.Test;

public class OtherTest {

	/**
	 * Wraps a string as Hadoop Text; null cases pass null directly.
	 */
	private static Text t(String s) {
		return new Text(s);
	}

	@Test
	public void channelMakerMapsAPathToItsChannel() {
		ChannelMaker cm = new ChannelMaker();
		// For a full URL path, depth 1 keeps only scheme and host, and depth 2 also keeps the
		// first directory.
		assertEquals("http://inews.ifeng.com/", cm.evaluate(t("u"), t("http://inews.ifeng.com/world/"), 1).toString());
		assertEquals("http://a.ifeng.com/x/", cm.evaluate(t("u"), t("http://a.ifeng.com/x/y"), 2).toString());
		// A relative path at depth 1 keeps its first segment without a trailing slash.
		assertEquals("/news", cm.evaluate(t("u"), t("/news/world"), 1).toString());
		// When the path is "undefined", it is taken from the URL instead; a URL with no directory
		// yields an empty string.
		assertEquals("/news", cm.evaluate(t("http://a.com/news/b/c.shtml"), t("undefined"), 1).toString());
		assertEquals("", cm.evaluate(t("http://a.com/c.shtml"), t("undefined"), 1).toString());
		// A null depth gives an empty string, while a null URL gives "#" even when the path is
		// usable.
		assertEquals("", cm.evaluate(t("u"), t("/news"), null).toString());
		assertEquals("#", cm.evaluate(null, t("/news"), 1).toString());
	}

	@Test
	public void ciFields() {
		// getCiFilelds is called on the class itself; it returns the first comma field that starts
		// with the key.
		assertEquals("cmpp_1", getCiFilelds.evaluate("a,cmpp_1,video_2", "cmpp").toString());
		// When no cmpp field exists, a video_ field is returned instead.
		assertEquals("video_2", getCiFilelds.evaluate("a,video_2", "cmpp").toString());
		// Text from the "." onward is cut off, so "zmt_1.2" becomes "zmt_1".
		assertEquals("zmt_1", getCiFilelds.evaluate("a,zmt_1.2", "zmt").toString());
		assertEquals("#", getCiFilelds.evaluate("a,b", "zmt").toString());
		// A single-field value gives "#" even when that field matches the key.
		assertEquals("#", getCiFilelds.evaluate("zmt_1", "zmt").toString());
		assertEquals("#", getCiFilelds.evaluate(null, "zmt").toString());
		GetWapChs chs = new GetWapChs();
		// The value after "ch=" ends at "&"; "abcimgnum=2" shows it also ends where "imgnum"
		// begins.
		assertEquals("news", chs.evaluate("http://a.com/x?ch=news&y=1").toString());
		assertEquals("abc", chs.evaluate("x?ch=abcimgnum=2").toString());
		// An empty value gives "#", while null gives "wrong".
		assertEquals("#", chs.evaluate("x?ch=&y").toString());
		assertEquals("#", chs.evaluate("x").toString());
		assertEquals("wrong", chs.evaluate(null).toString());
		getLiveId live = new getLiveId();
		assertEquals("12", live.evaluate("x?liveid=12&y").toString());
		// The key is matched as liveid or liveId, and the value ends at "&" or "#".
		assertEquals("34", live.evaluate("x?liveId=34#z").toString());
		assertEquals("#", live.evaluate("x").toString());
		assertEquals("#", live.evaluate(null).toString());
		getNewsDocId doc = new getNewsDocId();
		// An encoded URL is decoded and its query removed.
		assertEquals("http://a.com/x", doc.evaluate("http%3A%2F%2Fa.com%2Fx%3Fy").toString());
		assertEquals("special_1", doc.evaluate("special_1").toString());
		// A cmpp id keeps only its first two underscore parts.
		assertEquals("cmpp_123", doc.evaluate("cmpp_123_x").toString());
		// A malformed escape gives "#", while unrecognized text and null both give null.
		assertEquals("#", doc.evaluate("http://a.com/x%zz1").toString());
		assertNull(doc.evaluate("abc"));
		assertNull(doc.evaluate(null));
	}

	@Test
	public void getDauCountsActiveEvents() {
		getDau dau = new getDau();
		// An action whose type is the silent download is not counted, but the same type on a page
		// event is.
		assertEquals(0, dau.evaluate("action", "type=news_silence_download_complete"));
		assertEquals(1, dau.evaluate("action", "type=other"));
		assertEquals(1, dau.evaluate("page", "type=news_silence_download_complete"));
		// hb, pushaccess, "#" and null events are never counted, and neither is a null second
		// argument.
		assertEquals(0, dau.evaluate("hb", "x"));
		assertEquals(0, dau.evaluate("pushaccess", "x"));
		assertEquals(0, dau.evaluate("#", "x"));
		assertEquals(0, dau.evaluate(null, "x"));
		assertEquals(0, dau.evaluate("action", null));
	}

	@Test
	public void sourceTypes() {
		// "_v_" marks video and "_zbs" marks zbs; anything else is "unknown".
		assertEquals("video", new CoSourceType().evaluate("_v_1").toString());
		assertEquals("zbs", new CoSourceType().evaluate("_zbs1").toString());
		assertEquals("unknown", new CoSourceType().evaluate("x").toString());
		getDocSrcType src = new getDocSrcType();
		// The middle flag picks the mode. With null, a video id is just "video". With 0, a sub_ id
		// or a third argument of "zmt" gives zmt, otherwise othsrc. With 1, the result is original
		// or original_video. With 2, it is "false".
		assertEquals("video", src.evaluate("video_1", null, "x").toString());
		assertEquals("zmt", src.evaluate("sub_1", 0, "x").toString());
		assertEquals("zmt", src.evaluate("cmpp_1", 0, "zmt").toString());
		assertEquals("othsrc", src.evaluate("cmpp_1", 0, "x").toString());
		assertEquals("original_video", src.evaluate("video_1", 1, null).toString());
		assertEquals("original", src.evaluate("cmpp_1", 1, null).toString());
		assertEquals("false", src.evaluate("cmpp_1", 2, null).toString());
		getZmtAccountType zmt = new getZmtAccountType();
		// The first argument picks the account label: "1" with "820" and "2" with "1" give the two
		// fhh labels, "5" gives fake_fhh even with null fields, and "3" gives unknown.
		assertEquals("ch_fhh", zmt.evaluate("1", "f", "820").toString());
		assertEquals("true_fhh", zmt.evaluate("2", "f", "1").toString());
		assertEquals("fake_fhh", zmt.evaluate("5", null, "820").toString());
		assertEquals("yidian", zmt.evaluate("4", null, null).toString());
		assertEquals("unknown", zmt.evaluate("3", "f", "1").toString());
		// The trailing space in "iPhone " still counts as mobile, and unknown platforms give "#".
		assertEquals("mobile", new PcPlat().evaluate("iPhone ").toString());
		assertEquals("pc", new PcPlat().evaluate("PC").toString());
		assertEquals("#", new PcPlat().evaluate("mac").toString());
		WebSourceSiteDire dire = new WebSourceSiteDire();
		// A "#" site, or a flag of 1, gives "(direct)"; with flag 2, the site is returned.
		assertEquals("(direct)", dire.evaluate("#", "x", 2).toString());
		assertEquals("(direct)", dire.evaluate("a.com", "http://news.ifeng.com/", 1).toString());
		assertEquals("a.com", dire.evaluate("a.com", "http://news.ifeng.com/", 2).toString());
	}

	@Test
	public void pagesAndClicks() {
		// A fragment page of 2 or more zeroes the count, and page 1 keeps the 5 passed in.
		assertEquals(Integer.valueOf(0), new SrcUV().evaluate("http://a.com/x#p=2", 5));
		assertEquals(Integer.valueOf(5), new SrcUV().evaluate("http://a.com/x#p=1", 5));
		// "IMGNUM" in upper case also zeroes, and the one-argument form counts a plain URL as 1.
		assertEquals(Integer.valueOf(0), new SrcUV().evaluate("http://a.com/x#IMGNUM=3"));
		assertEquals(Integer.valueOf(1), new SrcUV().evaluate("http://a.com/x"));
		// getClick zeroes on imgnum=2 or p=3 and keeps the count for a plain URL or for p=1.
		assertEquals(Integer.valueOf(0), new getClick().evaluate("http://a.com/x#imgnum=2", 5));
		assertEquals(Integer.valueOf(5), new getClick().evaluate("http://a.com/x", 5));
		assertEquals(Integer.valueOf(0), new getClick().evaluate("http://a.com/x#p=3"));
		assertEquals(Integer.valueOf(1), new getClick().evaluate("http://a.com/x#p=1"));
		pageTypeFilter page = new pageTypeFilter();
		// aid with imgnum is photo, a .shtml page is doc, a host root is index, and .wml or null
		// is other.
		assertEquals("photo", page.evaluate("x?aid=1&imgnum=2"));
		assertEquals("doc", page.evaluate("x/news.shtml"));
		assertEquals("index", page.evaluate("http://news.ifeng.com/"));
		assertEquals("other", page.evaluate("x/info.wml"));
		assertEquals("other", page.evaluate(null));
		assertEquals(Integer.valueOf(1), new ExitFil().evaluate(1));
		assertEquals(Integer.valueOf(0), new ExitFil().evaluate(0));
	}

	@Test
	public void newUserComparesTheUidsTimeWithToday() {
		NewUser user = new NewUser();
		// The uid starts with a millisecond time; a time after the given day gives "new", an
		// earlier one "old", and no leading number gives "unknown".
		assertEquals("new", user.evaluate("1600000000000x", "2020-01-01").toString());
		assertEquals("old", user.evaluate("1500000000000x", "2020-01-01").toString());
		assertEquals("unknown", user.evaluate("x", "2020-01-01").toString());
	}
}
