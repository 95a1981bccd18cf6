/*
 * JUnit checks of the wap package's Hive functions. The main groups sort referrers into direct,
 * home, www, other_ch, search, navigator or reference, classify page URLs as photo, doc, video,
 * index or other, and rewrite paths into channel URLs. The referrer tests feed one table of
 * (expected, site, refer, chid, url, share) cases to several classes, so every row is a rule the
 * classes must agree on. The remaining tests are small filters, id cleaners and two aggregate or
 * clock checks. Some functions are called on the class itself and others on an instance.
 */
package wap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.apache.hadoop.io.Text;
import org.junit.Test;

public class WapTest {

	/**
	 * Unlike the helpers in the other test classes, this one maps null to null, so null cells in
	 * the case tables reach the functions as null.
	 */
	private static Text t(String s) {
		return s == null ? null : new Text(s);
	}

	/**
	 * Expects a non-null Text; it is used only where a value is asserted.
	 */
	private static String s(Text t) {
		return t.toString();
	}

	@Test
	public void getWapTypeSortsTheReferrer() {
		GetWapType type = new GetWapType();
		// Three nulls mean direct.
		assertEquals("direct", s(type.evaluate(null, null, null)));
		// The home referrer URL wins over an unrelated site.
		assertEquals("home", s(type.evaluate(t("foo.com"), t("http://i.ifeng.com/"), t("#"))));
		assertEquals("www", s(type.evaluate(t("news.ifeng.com"), t("u"), t("#"))));
		assertEquals("www", s(type.evaluate(t("#"), t("u"), t("x_ifeng"))));
		assertEquals("other_ch", s(type.evaluate(t("i.ifeng.com"), t("u"), t("#"))));
		assertEquals("other_ch", s(type.evaluate(t("inews.ifeng.com"), t("u"), t("#"))));
		// A search host, or the search chid, gives search; any other site falls to navigator.
		assertEquals("search", s(type.evaluate(t("so.v.360.cn"), t("u"), t("#"))));
		assertEquals("search", s(type.evaluate(t("#"), t("u"), t("yicha"))));
		assertEquals("navigator", s(type.evaluate(t("foo.com"), t("u"), t("#"))));
	}

	@Test
	public void getWapTypeNewAndFilterSortTheReferrer() {
		GetWapTypeNew type = new GetWapTypeNew();
		GetWapTypeFilter filter = new GetWapTypeFilter();
		// The order matters because several rows match more than one rule: ref_ or sp_ydzx chids,
		// or a tdetail URL, give reference even with a foreign site.
		String[][] cases = {
				// expected, site, refer, chid, url
				{ "reference", "#", "#", "#", "http://i.ifeng.com/a/tdetail.shtml" },
				{ "reference", "#", "#", "ref_x", "#" },
				{ "reference", "foo.com", "#", "sp_ydzx", "#" },
				{ "direct", null, null, null, null },
				{ "direct", "#", "#", "dir_x", "#" },
				{ "home", "foo.com", "http://i.ifeng.com/", "#", "#" },
				{ "www", "news.ifeng.com", "#", "#", "#" },
				{ "www", "#", "#", "khd_ydt", "#" },
				{ "other_ch", "8.ifeng.com", "#", "#", "#" },
				{ "search", "so.v.360.cn", "#", "#", "#" },
				{ "search", "#", "#", "search_x", "#" },
				{ "navigator", "foo.com", "#", "#", "#" } };
		for (String[] c : cases) {
			// The site and chid form the failure message, so a broken row can be identified.
			assertEquals(c[1] + " " + c[3], c[0], s(type.evaluate(t(c[1]), t(c[2]), t(c[3]), t(c[4]))));
			// The filter's fifth argument, share, is null here, so both classes must return the
			// same label on every row.
			assertEquals(c[1] + " " + c[3], c[0], s(filter.evaluate(t(c[1]), t(c[2]), t(c[3]), t(c[4]), null)));
		}
		// A share of "wx" alone is enough to make a reference.
		assertEquals("reference", s(filter.evaluate(t("foo.com"), null, null, null, t("wx"))));
	}

	@Test
	public void getWapTypeFilterNewFamilySortsTheReferrer() {
		GetWapTypeFilterNew filterNew = new GetWapTypeFilterNew();
		GetWapTypeFilterNew2 filterNew2 = new GetWapTypeFilterNew2();
		SortWapType sort = new SortWapType();
		// In this family, a portal news site is direct instead of www, and a zbs_ chid with a
		// foreign site is navigator.
		String[][] cases = {
				// expected, site, refer, chid, url, share
				{ "reference", "foo.com", "#", "#", "#", "wx" },
				{ "reference", "www.yidianzixun.com", "#", "#", "#", "#" },
				{ "reference", "#", "#", "ref_x", "#", "#" },
				{ "direct", null, null, null, null, null },
				{ "direct", "#", "#", "ifengweb", "#", "#" },
				{ "direct", "news.ifeng.com", "#", "#", "#", "#" },
				{ "home", "foo.com", "http://i.ifeng.com/", "#", "#", "#" },
				{ "other_ch", "8.ifeng.com", "#", "#", "#", "#" },
				{ "navigator", "foo.com", "#", "zbs_x", "#", "#" },
				{ "search", "so.v.360.cn", "#", "#", "#", "#" },
				{ "search", "#", "#", "search_x", "#", "#" },
				{ "navigator", "foo.com", "#", "#", "#", "#" } };
		for (String[] c : cases) {
			assertEquals(c[1] + " " + c[3], c[0], s(filterNew.evaluate(t(c[1]), t(c[2]), t(c[3]), t(c[4]), t(c[5]))));
			assertEquals(c[1] + " " + c[3], c[0], s(filterNew2.evaluate(t(c[1]), t(c[2]), t(c[3]), t(c[4]), t(c[5]))));
			// SortWapType is skipped for the row whose reference comes from the site alone.
			if (!"www.yidianzixun.com".equals(c[1]))
				assertEquals(c[1] + " " + c[3], c[0], s(sort.evaluate(t(c[1]), t(c[2]), t(c[3]), t(c[4]), t(c[5]))));
		}
		// A "ref_" channel is a reference with a site only in FilterNew2.
		assertEquals("navigator", s(filterNew.evaluate(t("foo.com"), null, t("ref_x"), null, null)));
		assertEquals("reference", s(filterNew2.evaluate(t("foo.com"), null, t("ref_x"), null, null)));
		// SortWapType sorts each of two "#"-separated channels.
		assertEquals("direct#search", s(sort.evaluate(null, null, t("ifengweb#yicha"), null, null)));
		// Three channels give three labels joined with "#".
		assertEquals("direct#search#direct", s(sort.evaluate(null, null, t("ifengweb#yicha#dir_x"), null, null)));
	}

	@Test
	public void urlClassifyFilters() {
		// A second argument other than "#" is returned as the class, and a null one does not stop
		// URL classification.
		assertEquals("doc", NewUrlClassifyFilter.evaluate("x", "doc"));
		// On the video host, aid with imgnum is photo and aid alone is video.
		assertEquals("photo", NewUrlClassifyFilter.evaluate("http://v.ifeng.com/a.shtml?aid=1&imgnum=2", "#"));
		assertEquals("video", NewUrlClassifyFilter.evaluate("http://v.ifeng.com/a.shtml?aid=1", "#"));
		assertEquals("doc", NewUrlClassifyFilter.evaluate("http://a.com/news.shtml", "#"));
		// The wap root gets the portal's own label, while an index.shtml page is index.
		assertEquals("ifeng", NewUrlClassifyFilter.evaluate("http://wap.ifeng.com/", "#"));
		assertEquals("index", NewUrlClassifyFilter.evaluate("http://news.ifeng.com/index.shtml", "#"));
		assertEquals("other", NewUrlClassifyFilter.evaluate("http://a.com/", "#"));
		assertEquals("other", NewUrlClassifyFilter.evaluate(null, "#"));
		assertEquals("doc", NewUrlClassifyFilter.evaluate("http://a.com/news.shtml", null));
		// The Chnn variant labels an aid URL doc, and swaps the wap and i. roots between index and
		// the portal label.
		assertEquals("doc", NewUrlClassifyFilterChnn.evaluate("http://v.ifeng.com/a.shtml?aid=1", "#"));
		assertEquals("index", NewUrlClassifyFilterChnn.evaluate("http://wap.ifeng.com/", "#"));
		assertEquals("ifeng", NewUrlClassifyFilterChnn.evaluate("http://i.ifeng.com/", "#"));
		assertEquals("doc", NewUrlClassifyFilterChnn.evaluate("http://a.com/news.shtml", null));
		UrlClassifyFilter classify = new UrlClassifyFilter();
		assertEquals("photo", classify.evaluate("http://a.com/x?aid=1&imgnum=2", "#"));
		// Here a .wml page is doc, whereas the other package's pageTypeFilter calls it other.
		assertEquals("doc", classify.evaluate("http://a.com/x/info.wml", "#"));
		assertEquals("index", classify.evaluate("http://i.ifeng.com/", "#"));
		assertEquals("other", classify.evaluate("", "#"));
		assertEquals("doc", classify.evaluate("http://a.com/x/info.wml", null));
		PictureUrlFilter picture = new PictureUrlFilter();
		// A non-"#" type wins; otherwise aid with a /photo/ path is photo, aid alone is doc, and
		// no aid is other.
		assertEquals("doc", s(picture.evaluate(t("x"), null, t("doc"))));
		assertEquals("photo", s(picture.evaluate(t("http://a.com/x?aid=1"), t("/photo/1"), t("#"))));
		assertEquals("doc", s(picture.evaluate(t("http://a.com/x?aid=1"), null, t("#"))));
		assertEquals("other", s(picture.evaluate(t("http://a.com/x"), null, t("#"))));
		// A null type is handled like "#".
		assertEquals("doc", s(picture.evaluate(t("http://a.com/x?aid=1"), null, null)));
		TuWenFilter tuwen = new TuWenFilter();
		// imgnum or a /photo/ path gives photo, aid alone gives doc, and a .shtml page gives
		// other.
		assertEquals("photo", s(tuwen.evaluate(t("x?aid=1&imgnum=2"), null)));
		assertEquals("photo", s(tuwen.evaluate(t("x?aid=1"), t("/photo/"))));
		assertEquals("doc", s(tuwen.evaluate(t("x?aid=1"), null)));
		assertEquals("other", s(tuwen.evaluate(t("x/news.shtml"), null)));
		assertEquals("other", s(tuwen.evaluate(null, null)));
	}

	@Test
	public void pathsAndChannels() {
		// The path's channel picks the host: "/sports/nba/x" maps to the nba host, and the
		// remaining segment "x/" is appended.
		assertEquals("http://inba.portal.example/x/", s(ChangePath.evaluate(t("/sports/nba/x"), t("#"))));
		assertEquals("http://inews.portal.example/", s(ChangePath.evaluate(t("/news"), t("#"))));
		// An "undefined" path falls back to the URL's path: "/mil/b/c.shtml" gives the mil host
		// plus "b/".
		assertEquals("http://imil.portal.example/b/", s(ChangePath.evaluate(t("undefined"), t("http://a.com/mil/b/c.shtml"))));
		// If no path is available, the result is "#".
		assertEquals("#", s(ChangePath.evaluate(t("undefined"), t("#"))));
		assertEquals("#", s(ChangePath.evaluate(t("undefined"), null)));
		// An unknown channel path is returned unchanged, and a null path gives an empty string.
		assertEquals("/other/", s(ChangePath.evaluate(t("/other/"), t("#"))));
		assertEquals("", s(ChangePath.evaluate(null, t("#"))));
		ChannelMaker cm = new ChannelMaker();
		assertEquals("/news", s(cm.evaluate(t("u"), t("/news/world/x"), 1)));
		// For a host with three labels before the domain, the first label is dropped.
		assertEquals("http://b.portal.example/", s(cm.evaluate(t("u"), t("http://a.b.portal.example/x"), 1)));
		assertEquals("http://a.portal.example/x/", s(cm.evaluate(t("u"), t("http://a.portal.example/x/y"), 2)));
		assertEquals("/news", s(cm.evaluate(t("http://a.com/news/b/c.shtml"), t("undefined"), 1)));
		// A depth beyond the path's segments gives an empty string.
		assertEquals("", s(cm.evaluate(t("u"), t("/a"), 5)));
		assertEquals("#", s(cm.evaluate(null, t("/a"), 1)));
		GetPath path = new GetPath();
		// The directory part of the URL is kept, with the file and query removed; a URL with no
		// directory gives "#".
		assertEquals("/news/b", s(path.evaluate(t("http://a.com/news/b/c.shtml?x"), t("undefined"))));
		assertEquals("#", s(path.evaluate(t("http://a.com/c.shtml"), t("undefined"))));
		assertEquals("/x", s(path.evaluate(t("u"), t("/x"))));
		GetWapCh ch = new GetWapCh();
		// No URL, no path and depth 0 together mean "overall".
		assertEquals("overall", s(ch.evaluate(null, null, 0)));
		assertEquals("#", s(ch.evaluate(null, t("/a"), 1)));
		// The portal's root pages with path "0" map to "/index", and other hosts give "#".
		assertEquals("/index", s(ch.evaluate(t("http://i.portal.example/"), t("0"), 1)));
		assertEquals("/index", s(ch.evaluate(t("http://wap.portal.example/index.html"), t("0"), 1)));
		assertEquals("#", s(ch.evaluate(t("http://x.com/a"), t("0"), 1)));
		// The query is removed before the first segment is taken.
		assertEquals("/news", s(ch.evaluate(t("u"), t("/news/world?x"), 1)));
		assertEquals("", s(ch.evaluate(t("u"), t("/a"), 3)));
		// A 90-character first segment is rejected and gives an empty string.
		assertEquals("", s(ch.evaluate(t("u"), t("/" + new String(new char[90]).replace('\0', 'a') + "/b"), 1)));
		// The sports/nba and news paths become channel hosts.
		assertEquals("http://inba.ifeng.com/", s(Url2Ch.evaluate(t("http://i.ifeng.com/sports/nba/x.shtml"))));
		assertEquals("http://inews.ifeng.com/", s(Url2Ch.evaluate(t("http://i.ifeng.com/news/x?y"))));
		// The 3g root maps to the i. root.
		assertEquals("http://i.ifeng.com/", s(Url2Ch.evaluate(t("http://3g.ifeng.com/"))));
		// Other hosts lose their first label, and https is reported as http.
		assertEquals("http://b.c.com/", s(Url2Ch.evaluate(t("http://a.b.c.com/x"))));
		assertEquals("http://a.com/", s(Url2Ch.evaluate(t("https://a.com/x"))));
		// An ftp URL, an empty "//" segment, "#" or null all give "#".
		assertEquals("#", s(Url2Ch.evaluate(t("ftp://x"))));
		assertEquals("#", s(Url2Ch.evaluate(t("http://a.com//"))));
		assertEquals("#", s(Url2Ch.evaluate(t("#"))));
		assertEquals("#", s(Url2Ch.evaluate(null)));
		// A full URL is cut back to scheme, host and "/"; a relative path gives its first segment.
		assertEquals("http://news.ifeng.com/", new SplitCh().evaluate("http://news.ifeng.com/a/b"));
		assertEquals("/sports", new SplitCh().evaluate("/sports/x.shtml"));
		assertEquals("#", new SplitCh().evaluate("abc"));
		assertEquals("#", new SplitCh().evaluate(null));
		// Null or "#" give the root "/".
		assertEquals("/", s(new MakePath().evaluate(null)));
		assertEquals("/", s(new MakePath().evaluate(t("#"))));
		assertEquals("/a", s(new MakePath().evaluate(t("/a"))));
	}

	@Test
	public void urlsAndIds() {
		GroupDocFilter group = new GroupDocFilter();
		// A numeric segment is cut at its underscore ("12_3" becomes "12"), and a segment of
		// underscores becomes empty.
		assertEquals("http://a.com/12/x", group.evaluate("http://a.com/12_3/x"));
		assertEquals("http://a.com/123/x", group.evaluate("http://a.com/123/x"));
		assertEquals("http://a.com/ab/x", group.evaluate("http://a.com/ab/x"));
		assertEquals("http://a.com//x", group.evaluate("http://a.com/___/x"));
		assertEquals("#", group.evaluate("#"));
		// "#" passes through, but null gives null.
		assertNull(group.evaluate(null));
		// Text from the "?" onward is removed.
		assertEquals("a", new CiFilter().evaluate("a?b"));
		assertEquals("#", new CiFilter().evaluate("#"));
		assertNull(new CiFilter().evaluate(null));
		// The host is lower-cased and the port removed.
		assertEquals("a.com", s(new PartnerMaker().evaluate(t("A.com:80"))));
		assertEquals("#", s(new PartnerMaker().evaluate(null)));
		UrlCmppFilter cmpp = new UrlCmppFilter();
		// The "123_4/p.shtml" tail collapses to "123.shtml"; the suffixes are passed as trailing
		// arguments.
		assertEquals("http://a.com/x/123.shtml", s(cmpp.evaluate(t("http://a.com/x/123_4/p.shtml"), t(".wml"), t(".shtml"))));
		assertEquals("http://a.com/x", s(cmpp.evaluate(t("http://a.com/x"), t(".shtml"))));
		assertEquals("#", s(cmpp.evaluate(null, t(".shtml"))));
		assertEquals("u", new ValidUid().evaluate("u", 1));
		// A 0 flag swaps the uid for "!!!", which UserFilter below drops because of its "!"
		// prefix.
		assertEquals("!!!", new ValidUid().evaluate("u", 0));
	}

	@Test
	public void filters() {
		// The limit counts UTF-8 bytes: "中" is 3 bytes, so a limit of 3 passes and 2 fails.
		assertEquals(Integer.valueOf(1), new ByteFilter().evaluate(t("中"), 3));
		assertEquals(Integer.valueOf(0), new ByteFilter().evaluate(t("中"), 2));
		assertEquals(Integer.valueOf(0), new ByteFilter().evaluate(t(""), 5));
		assertEquals(Integer.valueOf(0), new ByteFilter().evaluate(null, 5));
		ChannelFilter ch = new ChannelFilter();
		assertEquals(Integer.valueOf(1), ch.evaluate(t("news")));
		// "/", a 200-character channel, and null are all rejected.
		assertEquals(Integer.valueOf(0), ch.evaluate(t("/")));
		assertEquals(Integer.valueOf(0), ch.evaluate(t(new String(new char[200]).replace('\0', 'a'))));
		assertEquals(Integer.valueOf(0), ch.evaluate(null));
		// The result is false for an all-digit value and true otherwise; the lone "0" and null
		// also give true.
		assertFalse(new IsDigit().evaluate(t("123")));
		assertTrue(new IsDigit().evaluate(t("12a")));
		assertTrue(new IsDigit().evaluate(t("0")));
		assertTrue(new IsDigit().evaluate(null));
		PathFilter path = new PathFilter();
		// 1 needs a chid ending in "_iblog"; a /blog/ path, "#", or a null on either side gives 0.
		assertEquals(Integer.valueOf(1), path.evaluate(t("/news"), t("x_iblog")));
		assertEquals(Integer.valueOf(0), path.evaluate(t("/news"), t("x")));
		assertEquals(Integer.valueOf(0), path.evaluate(t("/blog/x"), t("iblog")));
		assertEquals(Integer.valueOf(0), path.evaluate(t("#"), t("iblog")));
		assertEquals(Integer.valueOf(0), path.evaluate(t("/news"), null));
		assertEquals(Integer.valueOf(0), path.evaluate(null, t("iblog")));
		// The result is 1 when any of the later arguments occurs in the URL.
		assertEquals(Integer.valueOf(1), new StrFilter().evaluate("http://a.com/x", "b", "a.com"));
		assertEquals(Integer.valueOf(0), new StrFilter().evaluate("http://a.com/x", "b"));
		assertEquals(Integer.valueOf(0), new StrFilter().evaluate(null, "a"));
		assertEquals(Integer.valueOf(1), new StrNewFilter().evaluate("http://a.com/x", "b", "a.com"));
		assertEquals(Integer.valueOf(0), new StrNewFilter().evaluate(null, "a"));
		UserFilter user = new UserFilter();
		// uids starting with "$", "#" or "!", and empty or null uids, are dropped.
		assertEquals(Integer.valueOf(1), user.evaluate(t("u1")));
		assertEquals(Integer.valueOf(0), user.evaluate(t("$u")));
		assertEquals(Integer.valueOf(0), user.evaluate(t("#u")));
		assertEquals(Integer.valueOf(0), user.evaluate(t("!u")));
		assertEquals(Integer.valueOf(0), user.evaluate(t("")));
		assertEquals(Integer.valueOf(0), user.evaluate(null));
		// An empty domain passes, while null does not.
		assertEquals(Integer.valueOf(1), new ValidDomain().evaluate(t("")));
		assertEquals(Integer.valueOf(0), new ValidDomain().evaluate(null));
		assertEquals("Android", s(getWapMos.evaluate(t("Linux_Android_4"))));
		assertEquals("iOS", s(getWapMos.evaluate(t("iPhone_OS"))));
		// A value carrying both markers is "other".
		assertEquals("other", s(getWapMos.evaluate(t("Android_iPhone"))));
		assertEquals("other", s(getWapMos.evaluate(null)));
	}

	@Test
	public void makeUVRaisesAZeroUVToThePV() {
		// A zero uv is replaced by the pv, a negative pv gives 0, and a non-zero uv is kept.
		assertEquals(Long.valueOf(5), new MakeUV().evaluate(0L, 5L));
		assertEquals(Long.valueOf(0), new MakeUV().evaluate(0L, -5L));
		assertEquals(Long.valueOf(3), new MakeUV().evaluate(3L, 10L));
	}

	@Test
	public void validPVSumsTheFlaggedRows() {
		// Only rows flagged 1 are summed, and null amounts are skipped: a adds 5 + 3 = 8, b adds
		// 2, and the merge gives 10.
		ValidPV.Evaluator a = new ValidPV.Evaluator();
		ValidPV.Evaluator b = new ValidPV.Evaluator();
		a.init();
		a.iterate(5L, 1);
		a.iterate(7L, 0);
		a.iterate(3L, 1);
		a.iterate(null, 1);
		b.init();
		b.iterate(2L, 1);
		b.merge(a.terminatePartial());
		assertEquals(Long.valueOf(10), b.terminate());
	}

	@Test
	public void yTmIsYesterday() {
		Calendar c = Calendar.getInstance();
		// The same unpadded date format as L_TM, taken 86,400,000 ms (one day) before now.
		c.setTimeInMillis(System.currentTimeMillis() - 86400000);
		String yesterday = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
		assertEquals(yesterday, new Y_TM().evaluate());
	}
}
