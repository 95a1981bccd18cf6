/*
 * Unit tests for the Hive functions in package web, each calling evaluate directly on a fresh
 * instance and checking exact outputs, including null, too-short and malformed inputs. Text
 * arguments are built through a small helper. The one aggregate is driven through init, iterate,
 * terminatePartial, merge and terminate in the order Hive calls them, which checks both partial
 * merging and reset on init.
 */
package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.apache.hadoop.hive.serde2.typeinfo.TypeInfoFactory;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.junit.Test;

public class WebTest {

	/**
	 * Wraps a string in Hadoop Text so the many Text-taking evaluate calls stay short.
	 */
	private static Text t(String s) {
		return new Text(s);
	}

	@Test
	public void aggExitCountsTheOnes() throws Exception {
		// The resolver must pick the nested Evaluator for a single bigint argument.
		assertEquals(AggExit.Evaluator.class, new AggExit().getResolver()
				.getEvaluatorClass(Collections.singletonList(TypeInfoFactory.longTypeInfo)));
		// Trace: a sees 1, 0, null, 1 and holds 2; b sees 1, then merges a's partial of 2, giving
		// 3, so zeros and nulls are not counted.
		AggExit.Evaluator a = new AggExit.Evaluator();
		AggExit.Evaluator b = new AggExit.Evaluator();
		a.init();
		a.iterate(new LongWritable(1));
		a.iterate(new LongWritable(0));
		a.iterate(null);
		a.iterate(new LongWritable(1));
		b.init();
		b.iterate(new LongWritable(1));
		b.merge(a.terminatePartial());
		assertEquals(3, b.terminate().get());
		// Calling init again clears a's count, and a value of 2 is not counted, so only exactly 1
		// adds to the total.
		a.init();
		a.iterate(new LongWritable(2));
		assertEquals(0, a.terminate().get());
	}

	@Test
	public void channelMakersMapUrlsToChannels() {
		ChannelMaker cm = new ChannelMaker();
		ChMakerTest test = new ChMakerTest();
		// Level 0 yields an empty channel, and a news url under mil yields none at level 1.
		assertEquals("", cm.evaluate(t("http://a.b.ifeng.com/x"), 0).toString());
		assertEquals("", cm.evaluate(t("http://news.ifeng.com/mil/a.shtml"), 1).toString());
		// At level 1 the leftmost host label is dropped and the rest kept as the channel root, for
		// example travel.fashion.ifeng.com becomes fashion.ifeng.com.
		assertEquals("http://fashion.ifeng.com/", cm.evaluate(t("http://travel.fashion.ifeng.com/x"), 1).toString());
		// At level 2 some hosts are remapped onto other channels' paths, such as ff onto finance
		// and msn's history onto news.
		assertEquals("http://finance.ifeng.com/ff/", cm.evaluate(t("http://ff.ifeng.com/x"), 2).toString());
		assertEquals("http://news.ifeng.com/history/", cm.evaluate(t("http://msn.ifeng.com/history/x"), 2).toString());
		assertEquals("http://b.ifeng.com/", cm.evaluate(t("http://a.b.ifeng.com/x/y.shtml"), 1).toString());
		// ChMakerTest agrees with ChannelMaker on ordinary urls but differs on failure, giving "#"
		// where ChannelMaker gives an empty string.
		assertEquals("http://b.ifeng.com/", test.evaluate(t("http://a.b.ifeng.com/x/y.shtml"), 1).toString());
		assertEquals("http://ifeng.com/news/", cm.evaluate(t("http://ifeng.com/news/a.shtml"), 1).toString());
		assertEquals("http://ifeng.com/news/", test.evaluate(t("http://ifeng.com/news/a.shtml"), 1).toString());
		// A url too short for the level.
		assertEquals("", cm.evaluate(t("http://ifeng.com/"), 1).toString());
		assertEquals("#", test.evaluate(t("http://ifeng.com/"), 1).toString());
		assertEquals("#", test.evaluate(t("abc"), 1).toString());
		assertEquals("", cm.evaluate(null, 1).toString());
	}

	@Test
	public void filters() {
		// The padded url with a trailing slash counts, the bare host without a slash does not, and
		// null gives 0.
		assertEquals(1, new AdChFilter().evaluate(" http://news.ifeng.com/ "));
		assertEquals(0, new AdChFilter().evaluate("http://news.ifeng.com"));
		assertEquals(0, new AdChFilter().evaluate(null));
		assertEquals(Integer.valueOf(1), new ChannelFilter().evaluate(t("12391")));
		assertEquals(Integer.valueOf(0), new ChannelFilter().evaluate(t("123")));
		assertEquals(Integer.valueOf(0), new ChannelFilter().evaluate(null));
		assertEquals(Integer.valueOf(1), new Exitfilter().evaluate(1));
		assertEquals(Integer.valueOf(0), new Exitfilter().evaluate(2));
		// Only the site root and its /mil/ directory count as a home page.
		HomePageFilter home = new HomePageFilter();
		assertEquals(Integer.valueOf(1), home.evaluate("http://a.com/"));
		assertEquals(Integer.valueOf(1), home.evaluate("http://a.com/mil/"));
		assertEquals(Integer.valueOf(0), home.evaluate("http://a.com/x/"));
		assertEquals(Integer.valueOf(0), home.evaluate(null));
		// The same channel root counts at level 1 but at level 2 needs a subdirectory such as
		// /mil/.
		assertEquals(Integer.valueOf(1), new InnerPVFilter().evaluate("http://news.ifeng.com/mil/", 2));
		assertEquals(Integer.valueOf(0), new InnerPVFilter().evaluate("http://news.ifeng.com/", 2));
		assertEquals(Integer.valueOf(1), new InnerPVFilter().evaluate("http://news.ifeng.com/", 1));
		OverallFilter overall = new OverallFilter();
		assertEquals(Integer.valueOf(1), overall.evaluate(t("http://news.ifeng.com/a")));
		// Urls under xunleitanchuang and hosts outside ifeng.com are excluded.
		assertEquals(Integer.valueOf(0), overall.evaluate(t("http://news.ifeng.com/xunleitanchuang/a")));
		assertEquals(Integer.valueOf(0), overall.evaluate(t("http://a.com/")));
		assertEquals(Integer.valueOf(0), overall.evaluate(null));
	}

	@Test
	public void domains() {
		// The domain is lowercased, and input that is not a url is lowercased whole.
		assertEquals("news.a.com", new DomainMaker().evaluate(t("http://News.A.com/x")).toString());
		assertEquals("abc", new DomainMaker().evaluate(t("ABC")).toString());
		assertEquals("", new DomainMaker().evaluate(null).toString());
		GetDomain domain = new GetDomain();
		// ifeng hosts are cut to their last three labels, news keeps its /mil path, stadig maps to
		// "#", and other hosts keep their last two labels without port.
		assertEquals("news.ifeng.com", domain.evaluate(t("http://a.b.news.ifeng.com/x")).toString());
		assertEquals("news.ifeng.com/mil", domain.evaluate(t("http://news.ifeng.com/mil/1.shtml")).toString());
		assertEquals("#", domain.evaluate(t("http://stadig.ifeng.com/x")).toString());
		assertEquals("foo.com", domain.evaluate(t("http://mail.foo.com:8080/x")).toString());
		assertEquals("a.com", domain.evaluate(t("http://A.com:80/x")).toString());
		assertEquals("#", domain.evaluate(t("abc")).toString());
		GetType type = new GetType();
		assertEquals("direct", type.evaluate(t("#")).toString());
		assertEquals("www", type.evaluate(t("www.ifeng.com")).toString());
		assertEquals("other_ch", type.evaluate(t("news.ifeng.com")).toString());
		assertEquals("search", type.evaluate(t("www.baidu.com")).toString());
		assertEquals("navigator", type.evaluate(t("foo.com")).toString());
	}

	@Test
	public void ciFields() {
		GetCI2 ci = new GetCI2();
		// "#" or an empty second item falls back to the url's directory, a single token is
		// returned as is, and a comma list yields its second item.
		assertEquals("http://a.com/b/", ci.evaluate(t("http://a.com/b/c.shtml"), t("#")).toString());
		assertEquals("x", ci.evaluate(t("http://a.com/b/c.shtml"), t("x")).toString());
		assertEquals("b", ci.evaluate(t("http://a.com/b/c.shtml"), t("a,b,c")).toString());
		assertEquals("http://a.com/b/", ci.evaluate(t("http://a.com/b/c.shtml"), t("a,")).toString());
		// The first zmt item is cut at its dot, and a bare zmt without digits gives "#".
		assertEquals("zmt12", GetZmt.evaluate(t("x,y,zmt12.3")).toString());
		assertEquals("zmt1", GetZmt.evaluate(t("x,zmt1,y")).toString());
		assertEquals("#", GetZmt.evaluate(t("a,zmt")).toString());
		assertEquals("#", GetZmt.evaluate(t("#")).toString());
		assertEquals("#", GetZmt.evaluate(null).toString());
		getCiInfo info = new getCiInfo();
		// A cmpp item followed by a uuid is reported as video, the too-short cmpp_1 is skipped for
		// the longer item, and zmt items are cut at the dot.
		assertEquals("video_123e4567-e89b-12d3-a456-426614174000",
				info.evaluate("x,cmpp_123e4567-e89b-12d3-a456-426614174000", "cmpp").toString());
		assertEquals("cmpp_123456789012345", info.evaluate("cmpp_1,cmpp_123456789012345", "cmpp").toString());
		assertEquals("zmt_1", info.evaluate("a,zmt_1.2", "zmt").toString());
		assertEquals("#", info.evaluate("a", "zmt").toString());
		assertEquals("#", info.evaluate(null, "zmt").toString());
	}

	@Test
	public void textFunctions() {
		// Markup tags are stripped and null gives an empty string.
		assertEquals("Li", new EditorMaker().evaluate(t("<b>Li</b>")).toString());
		assertEquals("", new EditorMaker().evaluate(null).toString());
		assertEquals("IE8", new GetHead().evaluate("IE8"));
		// The head is the part before the underscore, and null stays null.
		assertEquals("chrome", new GetHead().evaluate("chrome_90"));
		assertNull(new GetHead().evaluate(null));
		// Null parts are skipped when joining with "#", and no parts at all gives "#".
		assertEquals("a#b", new JoinKeyMaker().evaluate(t("a"), null, t("b")).toString());
		assertEquals("#", new JoinKeyMaker().evaluate().toString());
		assertEquals(Long.valueOf(7), new SubPV().evaluate(10L, 3L));
		// A null second count is treated as zero.
		assertEquals(Long.valueOf(10), new SubPV().evaluate(10L, null));
		assertEquals(2, new flatDur().evaluate(25));
		assertEquals(0, new flatDur().evaluate(10));
	}

	@Test
	public void newUids() {
		// The uid starts with the current time in milliseconds, so it must count as new, while a
		// far older timestamp or a non-numeric prefix must not.
		String now = System.currentTimeMillis() + "x";
		assertEquals(Integer.valueOf(1), new NewUid().evaluate(now));
		assertEquals(Integer.valueOf(0), new NewUid().evaluate("1000000000000x"));
		assertEquals(Integer.valueOf(0), new NewUid().evaluate("abc"));
		NewUidFilter filter = new NewUidFilter();
		// The uid is returned only when it is new relative to the given date, and an unparsable
		// date gives an empty string.
		assertEquals(now, filter.evaluate(now, "2020-01-01"));
		assertEquals("", filter.evaluate("1000000000000x", "2020-01-01"));
		assertEquals("", filter.evaluate(now, "x"));
	}

	@Test
	public void urlPages() {
		UrlDoc doc = new UrlDoc();
		// Query, ampersand tail and fragment are dropped, except a #p= paging fragment, which is
		// kept.
		assertEquals("http://a.com/b", doc.evaluate(t("http://a.com/b?x=1#y")).toString());
		assertEquals("http://a.com/b", doc.evaluate(t("http://a.com/b&x#y")).toString());
		assertEquals("http://a.com/b#p=2", doc.evaluate(t("http://a.com/b#p=2")).toString());
		assertEquals("http://a.com/b", doc.evaluate(t("http://a.com/b#x")).toString());
		assertEquals("#", doc.evaluate(null).toString());
		UrlDoc2 doc2 = new UrlDoc2();
		// Only index pages and directory urls reduce to their directory, and other pages give "#".
		assertEquals("http://a.com/b/", doc2.evaluate(t("http://a.com/b/index.shtml?x")).toString());
		assertEquals("http://a.com/b/", doc2.evaluate(t("http://a.com/b/#x")).toString());
		assertEquals("#", doc2.evaluate(t("http://a.com/b.shtml")).toString());
		assertEquals("#", doc2.evaluate(null).toString());
		UrlFilter filter = new UrlFilter();
		// The text is lowercased and cut at the given separator, and is returned whole when the
		// separator is absent.
		assertEquals("http://a.com/b", filter.evaluate(t("http://A.com/b?x"), "?").toString());
		assertEquals("a", filter.evaluate(t("A.b"), ".").toString());
		assertEquals("abc", filter.evaluate(t("abc"), "?").toString());
		assertEquals("#", filter.evaluate(null, "?").toString());
	}
}
