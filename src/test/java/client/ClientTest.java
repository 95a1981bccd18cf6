/*
 * JUnit checks of the client package's Hive functions. Each test builds a function, calls evaluate
 * on sample values and asserts the label, count or id that comes back. The scalar functions take
 * Text or String input directly. The aggregate tests drive two evaluators through init, iterate,
 * terminatePartial, merge and terminate in that order, so one evaluator's partial result is folded
 * into another the way map-side partials meet on one reducer. Most functions are also given null,
 * and the expected result is then "#", 0, -1 or null rather than an exception.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.apache.hadoop.io.Text;
import org.junit.Test;

public class ClientTest {

	/**
	 * Wraps a string as Hadoop Text for the Text overloads; the null cases below pass null
	 * directly instead, not through this helper.
	 */
	private static Text t(String s) {
		return new Text(s);
	}

	@Test
	public void channelFilters() {
		ChFilter ch = new ChFilter();
		assertEquals(1, ch.evaluate("sports"));
		assertEquals(1, ch.evaluate("live_fl_12"));
		// The srhkey_ and htkey_ values pass on their prefix; the part after the underscore can be
		// anything.
		assertEquals(1, ch.evaluate("srhkey_a"));
		assertEquals(1, ch.evaluate("htkey_a"));
		assertEquals(0, ch.evaluate("live_fl_12x"));
		assertEquals(0, ch.evaluate("hk"));
		// Null is dropped with 0 instead of throwing.
		assertEquals(0, ch.evaluate(null));
		// The second channel filter keeps a value the first one has no case for, and drops
		// "live_fl_12", which the first keeps, so the two accept different sets.
		assertEquals(1, new ChFilterForIfengTV().evaluate("vch_mil"));
		assertEquals(0, new ChFilterForIfengTV().evaluate("live_fl_12"));
		assertEquals(0, new ChFilterForIfengTV().evaluate(null));
		assertEquals(1, new PagetypeFilter().evaluate("article"));
		assertEquals(0, new PagetypeFilter().evaluate("home"));
		assertEquals(0, new PagetypeFilter().evaluate(null));
		assertEquals(1, new FindOperate().evaluate(t("login")));
		assertEquals(0, new FindOperate().evaluate(t("xyz")));
		assertEquals(0, new FindOperate().evaluate(null));
		assertEquals(0, new UaFilter().evaluate(t("Mozilla")));
	}

	@Test
	public void concatEndJoinsTheGroupsValuesInOrder() {
		// Each aggregate test uses evaluator a as the partial side and b as the final side.
		ConcatEnd.ConcatUDAFEvaluator a = new ConcatEnd.ConcatUDAFEvaluator();
		ConcatEnd.ConcatUDAFEvaluator b = new ConcatEnd.ConcatUDAFEvaluator();
		a.init();
		a.iterate("x");
		a.iterate("push");
		// "push" and null are skipped, so a's partial holds only x and y.
		a.iterate(null);
		a.iterate("y");
		b.init();
		b.iterate("y");
		// b already holds y, and a's x and y are appended after it, giving "y#x#y": b's own values
		// come first and duplicates are kept.
		b.merge(a.terminatePartial());
		assertEquals("y#x#y", b.terminate());
		// A group of skipped labels only, or no rows, gives "#".
		a.init();
		// "direct" is skipped like "push", so nothing is collected.
		a.iterate("direct");
		assertEquals("#", a.terminate());
		b.init();
		// Merging an empty partial into a fresh evaluator still ends in "#".
		b.merge(a.terminatePartial());
		assertEquals("#", b.terminate());
	}

	@Test
	public void concatEndTestDropsDuplicates() {
		// The same protocol as above, but this variant drops "None" and repeated values.
		ConcatEndTest.ConcatUDAFEvaluator a = new ConcatEndTest.ConcatUDAFEvaluator();
		ConcatEndTest.ConcatUDAFEvaluator b = new ConcatEndTest.ConcatUDAFEvaluator();
		a.init();
		a.iterate("a");
		a.iterate("None");
		a.iterate("b");
		b.init();
		b.iterate("b");
		b.merge(a.terminatePartial());
		// a contributes a and b, and b's own b is a duplicate, so only two values remain. b's
		// earlier value comes out after a, unlike the "y" first order of ConcatEnd.
		assertEquals("a#b", b.terminate());
		a.init();
		a.iterate("push");
		// "push" is skipped here too, and no rows at all also give "#".
		assertEquals("#", a.terminate());
		a.init();
		assertEquals("#", a.terminate());
	}

	@Test
	public void getNewUserPubKeepsThePubOfTheEarliestTime() {
		// The evaluator keeps the pub of the smallest time seen.
		GetNewUserPub.ConcatUDAFEvaluator a = new GetNewUserPub.ConcatUDAFEvaluator();
		GetNewUserPub.ConcatUDAFEvaluator b = new GetNewUserPub.ConcatUDAFEvaluator();
		a.init();
		a.iterate(200, "b");
		a.iterate(100, "a");
		// A null pub is ignored even though 50 is the smallest time, so a's best stays (100, "a").
		a.iterate(50, null);
		b.init();
		b.iterate(150, "c");
		b.iterate(150, "d");
		// Two rows tie at 150 and the first one, "c", is kept.
		assertEquals("c", b.terminate());
		b.merge(a.terminatePartial());
		// a's 100 beats b's 150 after the merge, so the answer becomes "a".
		assertEquals("a", b.terminate());
		// Rows at the ceiling time still give their first pub.
		a.init();
		// 2000000000 is also the fallback GetLinuxTime returns below.
		a.iterate(2000000000, "x");
		a.iterate(2000000000, "y");
		assertEquals("x", a.terminate());
		// A group whose pubs are all null.
		a.init();
		a.iterate(50, null);
		assertEquals("#", a.terminate());
	}

	@Test
	public void dateFunctions() {
		GetActionInfo action = new GetActionInfo();
		assertEquals(1, action.evaluate(t("2020-01-03"), t("2020-01-01"), t("0110")));
		// An unparseable or null first date yields -1.
		assertEquals(-1, action.evaluate(t("x"), t("2020-01-01"), t("0110")));
		assertEquals(-1, action.evaluate(null, t("2020-01-01"), t("0110")));
		// The expected value is built in the JVM's default zone, so the '+' form is read as local
		// date and time.
		long seconds = LocalDateTime.of(2020, 1, 2, 3, 4, 5).atZone(ZoneId.systemDefault()).toEpochSecond();
		assertEquals(seconds, new GetLinuxTime().evaluate(t("2020-01-02+03:04:05")).get());
		// A date with no time part, or null, gives the 2000000000 fallback.
		assertEquals(2000000000L, new GetLinuxTime().evaluate(t("2020-01-02")).get());
		assertEquals(2000000000L, new GetLinuxTime().evaluate(null).get());
		GetNewUserTime time = new GetNewUserTime();
		assertEquals("2015-01-02", time.evaluate("2015-01-02"));
		assertEquals("2015-01-02", time.evaluate("2015-01-02#"));
		// GetNewUserTime picks the earlier of the "#"-separated dates and ignores the trailing
		// "#".
		assertEquals("2014-12-31", time.evaluate("2015-01-02#2014-12-31#"));
		// A lone "#" or null yields "#".
		assertEquals("#", time.evaluate("#"));
		assertEquals("#", time.evaluate(null));
	}

	@Test
	public void urlArguments() {
		GetArgument arg = new GetArgument();
		// The value is split on "&" and the text after the "id=" key is returned, so
		// "a=1&id=5&b=2" yields "5".
		assertEquals("5", arg.evaluate(t("a=1&id=5&b=2"), t("&"), t("id=")).toString());
		assertEquals("#", arg.evaluate(t("a=1"), t("&"), t("id=")).toString());
		assertEquals("#", arg.evaluate(null, null, null).toString());
		// GetIsUpdate returns the whole pair, key included, not just its value.
		assertEquals("isupdate=2", new GetIsUpdate().evaluate("a=1&isupdate=2"));
		assertEquals("#", new GetIsUpdate().evaluate("a=1"));
		assertEquals("#", new GetIsUpdate().evaluate(null));
		assertEquals("a b", new URLDecode().evaluate(t("a%20b")).toString());
		// A trailing lone "%" is dropped instead of failing the decode.
		assertEquals("50", new URLDecode().evaluate(t("50%")).toString());
		assertEquals("#", new URLDecode().evaluate(null).toString());
		// getKind is called on the class itself; it keeps the part after "%7C" and returns a value
		// without one unchanged.
		assertEquals("b", getKind.evaluate(t("a%7Cb")).toString());
		assertEquals("ab", getKind.evaluate(t("ab")).toString());
		assertEquals("#", getKind.evaluate(t("")).toString());
		assertEquals("#", getKind.evaluate(null).toString());
	}

	@Test
	public void countsAndSums() {
		// Every item is counted: three items give 3, whatever the limit "10".
		assertEquals(3, new GetCount().evaluate(t("5,20,30"), t(","), t("10")));
		// A single non-number makes the whole count 0.
		assertEquals(0, new GetCount().evaluate(t("5,x"), t(","), t("10")));
		assertEquals(0, new GetCount().evaluate(null, t(","), t("10")));
		// Only items below 10 are summed: 5 + 3 = 8, and 20 is left out.
		assertEquals(8, new GetSum().evaluate(t("5,20,3"), t(","), t("10")));
		// Summing stops at "x", so the 3 after it is not added and the result stays 5.
		assertEquals(5, new GetSum().evaluate(t("5,x,3"), t(","), t("10")));
		assertEquals(0, new GetSum().evaluate(null, t(","), t("10")));
		GetDuration dur = new GetDuration();
		// "uv" sums the kept values, 10 + 20 = 30, and 5000 is left out.
		assertEquals("30", dur.evaluate(t("10#20#5000"), t("uv")).toString());
		// "uvper" averages the same kept values, 30 / 2 = 15.
		assertEquals("15", dur.evaluate(t("10#20#5000"), t("uvper")).toString());
		// With nothing kept, "uvper" gives 0 rather than dividing by zero.
		assertEquals("0", dur.evaluate(t("5000"), t("uvper")).toString());
		assertEquals("0", dur.evaluate(t("10"), t("pv")).toString());
		assertEquals("0", dur.evaluate(t("x"), t("uv")).toString());
		assertEquals("0", dur.evaluate(null, t("uv")).toString());
	}

	@Test
	public void docIds() {
		// A bare number gets the "imcp_" prefix, and an id that already has one is left alone.
		assertEquals("imcp_123", new GetDocID().evaluate(t("123")).toString());
		assertEquals("cmpp_1", new GetDocID().evaluate(t("cmpp_1")).toString());
		assertEquals(" ", new GetDocID().evaluate(t(" ")).toString());
		// Null gives null here, not "#".
		assertNull(new GetDocID().evaluate(null));
		GetDocID2 doc = new GetDocID2();
		assertEquals("imcp_123", doc.evaluate(t("123"), t("article")).toString());
		// Only the article type gets the prefix; topic and video ids stay bare.
		assertEquals("123", doc.evaluate(t("123"), t("topic")).toString());
		assertEquals("123", doc.evaluate(t("123"), t("video")).toString());
		assertEquals("a_1", doc.evaluate(t("a_1"), t("pic")).toString());
		// A third argument containing "ref=zmt" turns the id into "sub_" even for an article.
		assertEquals("sub_123", doc.evaluate(t("123"), t("article"), t("x&ref=zmt")).toString());
		// With the third argument present but not matching, the seven-digit id still becomes
		// "sub_" while "123" does not, and a null third argument gives the same "sub_" result.
		assertEquals("sub_1234567", doc.evaluate(t("1234567"), t("pic"), t("x")).toString());
		assertEquals("123", doc.evaluate(t("123"), t("pic"), t("x")).toString());
		assertEquals("sub_1234567", doc.evaluate(t("1234567"), t("pic"), null).toString());
		// The "topic_" head is removed and the last segment is upper-cased.
		assertEquals("abc_IMCP", new GetSpecial().evaluate(t("topic_abc_imcp")).toString());
		assertEquals("x", new GetSpecial().evaluate(t("x")).toString());
		assertNull(new GetSpecial().evaluate(null));
	}

	@Test
	public void channelsAndRefTypes() {
		GetCh ch = new GetCh();
		// "chvideo" is mapped to "sp", the key channels are cut at their underscore, and any other
		// channel passes through unchanged.
		assertEquals("sp", ch.evaluate("chvideo"));
		assertEquals("srhkey", ch.evaluate("srhkey_a"));
		assertEquals("htkey", ch.evaluate("htkey_a"));
		assertEquals("news", ch.evaluate("news"));
		assertEquals("#", ch.evaluate(null));
		GetRefType ref = new GetRefType();
		// "jppool" with "sub" yields "editor_jppool", while the one-argument form yields plain
		// "editor".
		assertEquals("editor_jppool", ref.evaluate("jppool", "sub"));
		assertEquals("editor", ref.evaluate("jppool"));
		assertEquals("ai", ref.evaluate("ai%7Cz"));
		assertEquals("other", ref.evaluate("x"));
		// An explicit null second argument gives "other", not the one-argument result.
		assertEquals("other", ref.evaluate("jppool", null));
		assertEquals("other", ref.evaluate(null));
		GetRefTypeField field = new GetRefTypeField();
		// The value is split on "|" and the field at the given index is returned.
		assertEquals("editor", field.evaluate("editor|k|bigpicPool", 0));
		assertEquals("k", field.evaluate("editor|k|bigpicPool", 1));
		assertEquals("bigpicPool", field.evaluate("editor|k|bigpicPool", 2));
		// When the first field is not a known type, or the index has no field, "other" comes back.
		assertEquals("other", field.evaluate("x|k|y", 0));
		assertEquals("other", field.evaluate("editor", 1));
		assertEquals("other", field.evaluate("a|b|c|d", 3));
		assertEquals("other", field.evaluate(null, 0));
	}

	@Test
	public void devicesAndNetworks() {
		GetMos mos = new GetMos();
		// Known device names pass through, "iphone6" is reduced to "iphone", and unknown names
		// such as "nokia" pass through unchanged.
		assertEquals("androidpad", mos.evaluate(t("androidpad")).toString());
		assertEquals("iphone", mos.evaluate(t("iphone6")).toString());
		assertEquals("nokia", mos.evaluate(t("nokia")).toString());
		assertEquals("#", mos.evaluate(null).toString());
		// The second argument replaces an iphone result but not an android one, and a null second
		// argument gives "#".
		assertEquals("applewatch", mos.evaluate(t("iphone"), t("applewatch")).toString());
		assertEquals("android", mos.evaluate(t("android"), t("applewatch")).toString());
		assertEquals("#", mos.evaluate(t("iphone"), null).toString());
		GetNetworkEnvironment net = new GetNetworkEnvironment();
		// In a "#"-separated list, "3g" wins over "wifi" and the unknown part.
		assertEquals("3g", net.evaluate(t("wifi#3g#x")).toString());
		assertEquals("unknown", net.evaluate(t("x")).toString());
		assertEquals("unknown", net.evaluate(null).toString());
		netFilter filter = new netFilter();
		assertEquals("3g", filter.evaluate("3g#2g"));
		assertEquals("2g", filter.evaluate("2g"));
		assertEquals("wifi", filter.evaluate("wifi"));
		// Only the listed network names survive; "4g" becomes "unknown".
		assertEquals("unknown", filter.evaluate("4g"));
	}
}
