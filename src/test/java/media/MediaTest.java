/*
 * JUnit checks of the media package's Hive functions, each called directly on sample strings, Text
 * values or numbers. Most tests cut URLs or category codes into leading segments and expect "#"
 * when the input is too short. Two tests compare against the system clock to pin down the date and
 * weekday format, so they depend on when they run.
 */
package media;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.apache.hadoop.io.Text;
import org.junit.Test;

public class MediaTest {

	@Test
	public void channelMakersKeepTheChannelSegments() {
		String url = "http://v.ifeng.com/news/world/a.shtml";
		// The URL splits on "/" into "http:", "", host, "news", "world", "a.shtml". Keeping the
		// first 5 parts, rejoined with a trailing slash, gives ".../news/world/", and keeping 4
		// gives ".../news/".
		assertEquals("http://v.ifeng.com/news/world/", new ChannelMaker().evaluate(url, 5, "http://v.ifeng.com/"));
		assertEquals("http://v.ifeng.com/news/", new ChannelMaker().evaluate(url, 4, "http://v.ifeng.com/"));
		// ChannelMaker2 keeps only the fifth part after the host prefix, dropping "news".
		assertEquals("http://v.ifeng.com/world/", new ChannelMaker2().evaluate(url, 5, "http://v.ifeng.com/"));
		// Another prefix, too few segments, and a too-short url give "#".
		assertEquals("#", new ChannelMaker().evaluate(url, 5, "http://a.com/"));
		assertEquals("#", new ChannelMaker2().evaluate(url, 7, "http://v.ifeng.com/"));
		assertEquals("#", new ChannelMaker().evaluate("h", 5, "h"));
	}

	@Test
	public void datesFollowTheClock() {
		Date now = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(now);
		// The expected date has no zero padding, for example "year-1-5".
		String today = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
		assertEquals(today, new L_TM().evaluate());
		// Calendar numbers Sunday as 1, so Monday (2) maps to 1 and Sunday maps to 7.
		int week = c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : c.get(Calendar.DAY_OF_WEEK) - 1;
		assertEquals(Integer.valueOf(week), new L_Week().evaluate());
	}

	@Test
	public void makeCatCutsTheCategory() {
		// The first 2 characters are kept; a shorter code gives "#".
		assertEquals("12", new MakeCat().evaluate("1234", 2));
		assertEquals("#", new MakeCat().evaluate("1", 2));
		MakeCatNew cat = new MakeCatNew();
		// MakeCatNew keeps the first n dash-separated parts and gives "#" when there are fewer
		// than n.
		assertEquals("a", cat.evaluate("a-b-c", 1));
		assertEquals("a-b", cat.evaluate("a-b-c", 2));
		assertEquals("a-b-c", cat.evaluate("a-b-c", 3));
		assertEquals("#", cat.evaluate("a-b", 3));
		assertEquals("#", cat.evaluate(null, 1));
	}

	@Test
	public void makeUVRaisesASmallUVToTheUIP() {
		// A uv of 3 is raised to the uip of 9, while 7 against 9 is kept as it is.
		assertEquals(Long.valueOf(9), new MakeUV().evaluate(3L, 9L));
		assertEquals(Long.valueOf(7), new MakeUV().evaluate(7L, 9L));
	}

	@Test
	public void refReplaceTurnsDollarsIntoHashes() {
		// Every "$" is replaced, and null gives "#".
		assertEquals("a#b#", new RefReplace().evaluate("a$b$"));
		assertEquals("ab", new RefReplace().evaluate("ab"));
		assertEquals("#", new RefReplace().evaluate(null));
	}

	@Test
	public void splitUrlKeepsTheFirstSegments() {
		SplitUrl split = new SplitUrl();
		assertEquals("http://news.a.com/mil/", split.evaluate(new Text("http://news.a.com/mil/a/b.shtml"), 4).toString());
		assertEquals("#", split.evaluate(new Text("http://a.com"), 4).toString());
		assertEquals("#", split.evaluate(null, 4).toString());
	}

	@Test
	public void textFunctions() {
		assertEquals(Integer.valueOf(1), new StartWith().evaluate(new Text("http://a.com/x"), new Text("http://a.com")));
		assertEquals(Integer.valueOf(0), new StartWith().evaluate(null, new Text("http")));
		// The first 4 characters are kept, and a shorter value is returned whole.
		assertEquals("http", new SubStr().evaluate(new Text("http://a.com"), 4).toString());
		assertEquals("ab", new SubStr().evaluate(new Text("ab"), 4).toString());
		assertEquals("#", new SubStr().evaluate(null, 4).toString());
		// "+" becomes a space, "%2F" becomes "/", and the three UTF-8 escapes form one character.
		assertEquals("a b/中", new UrlDecoder().evaluate(new Text("a+b%2F%E4%B8%AD")).toString());
		// A malformed escape yields "#" instead of an exception.
		assertEquals("#", new UrlDecoder().evaluate(new Text("%zz")).toString());
	}

}
