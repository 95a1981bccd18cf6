/*
 * Classifies one page view's traffic source for a Hive query and returns one of six labels:
 * "direct", "home", "www", "other_ch", "search" or "navigator". It takes three inputs: the
 * referring site, the requested url and a channel id. Two static sets are filled once, when the
 * class loads, and evaluate only reads them afterwards. typeset holds referrer hosts counted as
 * search engines, and chtype holds channel ids counted as search traffic. evaluate turns each null
 * input into the "#" marker, then tests the rules in a fixed order and returns on the first match,
 * so moving a branch changes which label wins when several rules apply.
 */
package wap;

import java.util.HashSet;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

/**
 * Hive UDF GetWapType.
 */

public class GetWapType extends UDF {

	/**
	 * Referrer host strings counted as search traffic. evaluate only tests whether the whole site
	 * string is in the set, so there is no substring, suffix or case-insensitive matching. A host
	 * must appear here exactly as it arrives, including any port, trailing dot or capital letters.
	 */
	static final HashSet<String> typeset = new HashSet<String>();
	/**
	 * Channel ids that count as search traffic. evaluate consults this set only when the site is
	 * missing (the "#" marker). Lookups are exact and case-sensitive.
	 */
	static final HashSet<String> chtype = new HashSet<String>();
	static {
		// Order of insertion does not matter for a HashSet. An entry added a second time, as
		// several hosts further down are, leaves the set unchanged.
		typeset.add("news.360sou.com");
		typeset.add("www.360sou.com");
		typeset.add("so.v.360.cn");
		typeset.add("news.so.360.cn");
		typeset.add("list.image.baidu.com");
		typeset.add("headlines.yahoo.co.jp");
		typeset.add("tw.blog.search.yahoo.com");
		typeset.add("search.cn.yahoo.com");
		typeset.add("search.winamp.com");
		typeset.add("hk.search.yahoo.com");
		typeset.add("news.yahoo.cn");
		typeset.add("tt.qq.com");
		typeset.add("www.google.co.jp");
		typeset.add("site.soso.com");
		typeset.add("images.google.com.tw");
		typeset.add("www.google.co.uk");
		typeset.add("www.google.com.au");
		typeset.add("www.google.com.my");
		typeset.add("www.baidu.com");
		typeset.add("news.baidu.com");
		typeset.add("www.google.cn");
		typeset.add("news.google.cn");
		typeset.add("www.soso.com");
		typeset.add("www.sogou.com");
		typeset.add("video.baidu.com");
		// This entry carries a port, so it matches only a site value that includes ":8040". The
		// bare host "hap1.ucweb.com.cn" would not match.
		typeset.add("hap1.ucweb.com.cn:8040");
		typeset.add("www.google.com");
		typeset.add("daohang.google.cn");
		typeset.add("my.baidu.com");
		typeset.add("video.google.cn");
		typeset.add("news.google.com");
		typeset.add("www.stock1.com.cn");
		typeset.add("cn.bing.com");
		typeset.add("114search.118114.cn");
		typeset.add("www.youdao.com");
		typeset.add("cache.baidu.com");
		typeset.add("news.soso.com");
		typeset.add("so.cfi.cn");
		typeset.add("news.youdao.com");
		typeset.add("v.sogou.com");
		typeset.add("image.baidu.com");
		typeset.add("images.google.cn");
		typeset.add("news.searchina.ne.jp");
		typeset.add("cache.soso.com");
		typeset.add("www.google.com.tw");
		typeset.add("iask.com");
		typeset.add("i.sogou.com");
		typeset.add("zhidao.baidu.com");
		typeset.add("video.soso.com");
		typeset.add("one.cn.yahoo.com");
		typeset.add("www.google.com.hk");
		typeset.add("data.yule.baidu.com");
		typeset.add("yule.baidu.com");
		typeset.add("www.bing.com");
		typeset.add("tw.search.yahoo.com");
		typeset.add("www1.baidu.com");
		typeset.add("hi.baidu.com");
		typeset.add("search.10jqka.com.cn");
		typeset.add("www.google.ca");
		typeset.add("123.baidu.com");
		typeset.add("images.google.com");
		typeset.add("search.114.vnet.cn");
		typeset.add("search.daqi.com");
		typeset.add("www.google.com.sg");
		typeset.add("www.bawangye.com");
		typeset.add("www.360doc.com");
		typeset.add("www.google.com.qa");
		typeset.add("video.google.com");
		typeset.add("e.baidu.com");
		typeset.add("reader.youdao.com");
		typeset.add("images.google.com.sg");
		typeset.add("index.baidu.com");
		typeset.add("www.google.nl");
		typeset.add("translate.google.cn");
		typeset.add("cang.baidu.com");
		typeset.add("search.conduit.com");
		typeset.add("yidong.google.com");
		typeset.add("bestbusinesssearch.org");
		typeset.add("www.yahoo.cn");
		typeset.add("baike.baidu.com");
		typeset.add("www.87871.com");
		typeset.add("news.google.com.tw");
		typeset.add("news.google.co.jp");
		typeset.add("toolbar.baidu.com");
		typeset.add("www.google.de");
		typeset.add("news.google.ca");
		typeset.add("news.google.com.hk");
		typeset.add("blog.soso.com");
		typeset.add("translate.google.com");
		typeset.add("auto.search.msn.com");
		typeset.add("site.yahoo.com.cn");
		typeset.add("imgnews.baidu.com");
		typeset.add("www.baidu.com.");
		typeset.add("images.google.com.hk");
		typeset.add("www.google.fr");
		typeset.add("www.sowang.com");
		typeset.add("www.3x88.com");
		typeset.add("seek.3721.com");
		typeset.add("search.hp.my.cn.aol.com");
		typeset.add("search.yahoo.com");
		typeset.add("news.google.com.au");
		typeset.add("ssdao.com");
		typeset.add("www.iask.com");
		typeset.add("news.google.com.sg");
		typeset.add("blogsearch.sogou.com");
		typeset.add("www.ssdao.com");
		typeset.add("images.google.co.jp");
		typeset.add("www.google.co.nz");
		typeset.add("search.yahoo.co.jp");
		typeset.add("news.google.co.uk");
		typeset.add("tw.image.search.yahoo.com");
		typeset.add("search.windin.com");
		typeset.add("hk.image.search.yahoo.com");
		typeset.add("zh.soso.com");
		typeset.add("news.google.de");
		typeset.add("news.google.com.my");
		typeset.add("search.sweetim.com");
		typeset.add("blogsearch.google.cn");
		typeset.add("www.google.com.vn");
		typeset.add("search.live.com");
		typeset.add("blogsearch.baidu.com");
		typeset.add("images.google.com.my");
		typeset.add("hk.dir.yahoo.com");
		typeset.add("images.google.ca");
		typeset.add("news.google.fr");
		typeset.add("www.ig.gmodules.com");
		typeset.add("cn.yahoo.com");
		typeset.add("mp3.baidu.com");
		typeset.add("search.toolbars.alexa.com");
		typeset.add("box.zhangmen.baidu.com");
		typeset.add("cn.rd.yahoo.com");
		typeset.add("search.hp.my.de.aol.ch");
		typeset.add("www.google.com.hk:80");
		typeset.add("news.google.com.cn");
		typeset.add("search.magentic.com");
		typeset.add("hk.knowledge.yahoo.com");
		typeset.add("search.news.cn");
		typeset.add("ca.yhs.search.yahoo.com");
		typeset.add("g5.baidu.com");
		typeset.add("search.biglobe.ne.jp");
		typeset.add("wapp.baidu.com");
		typeset.add("search.898.com");
		typeset.add("baidu.com");
		typeset.add("www.3721search.com");
		typeset.add("www.google.md");
		typeset.add("www.google.mg");
		typeset.add("www.google.ml");
		typeset.add("alatheia.search.corp.yahoo.com");
		typeset.add("trace.soso.com");
		typeset.add("hk.m.yahoo.com");
		typeset.add("ditu.google.cn");
		typeset.add("news.google.pl");
		// Membership is exact equality, so this long entry matches only a site equal to this whole
		// text. It does not match any of the hosts that appear inside it.
		typeset.add("refer:.baidu.com.google.cn.sogou.com.soso.com.gougou.com.118114.cn.bing.com.youdao.com.yahoo.com");
		typeset.add("www.google.com.");
		typeset.add("www.google.sk");
		typeset.add("www.google.se");
		typeset.add("tw.yhs.search.yahoo.com");
		typeset.add("web.sogou.com");
		typeset.add("video.search.yahoo.com");
		typeset.add("www.google.com.mx");
		typeset.add("news.google.com.ar");
		typeset.add("www.google.com.kh");
		typeset.add("tw.knowledge.yahoo.com");
		typeset.add("search.soufun.com");
		typeset.add("tw.club.yahoo.com");
		typeset.add("web.im.baidu.com");
		typeset.add("news.google.co.nz");
		typeset.add("blogsearch.google.com");
		typeset.add("shuqian.soso.com");
		typeset.add("search.baby.sina.com.cn");
		typeset.add("z.baidu.com");
		typeset.add("search.yci9.com");
		typeset.add("beidou.baidu.com");
		typeset.add("ad.baidu.com");
		typeset.add("b2b.sogou.com");
		typeset.add("search.maxonline.com.sg");
		typeset.add("wm123.baidu.com");
		typeset.add("movie1.search.biglobe.ne.jp");
		typeset.add("search.64down.com");
		typeset.add("g10.baidu.com");
		typeset.add("sobar.soso.com");
		typeset.add("search.hp.my.aol.nl");
		typeset.add("exp.cpc.sogou.com");
		typeset.add("search.cnttzy.com");
		typeset.add("search.21004.com");
		typeset.add("house.baidu.com");
		typeset.add("ie.sogou.com");
		typeset.add("www8.baidu.com");
		typeset.add("news.google.ru");
		typeset.add("msg.baidu.com");
		typeset.add("wenwen.soso.com");
		typeset.add("www.google.com.co");
		typeset.add("www.google.com.cn");
		typeset.add("www.google.com.cu");
		typeset.add("www.google.com.hk.sixxs.org");
		typeset.add("news.google.ch");
		typeset.add("news.google.cl");
		typeset.add("news.google.cz");
		typeset.add("baiduworld.baidu.com");
		typeset.add("news.google.co.ve");
		typeset.add("nd.cn.yahoo.com");
		typeset.add("us.nc.yhs.search.yahoo.com");
		typeset.add("bbs.youa.baidu.com");
		typeset.add("mystock.cn.yahoo.com");
		typeset.add("us.yhs.search.yahoo.com");
		typeset.add("search1.wap.taobao.com");
		typeset.add("www.google.com.eg");
		typeset.add("www.igsearch.com");
		typeset.add("vn.search.yahoo.com");
		typeset.add("news.google.es");
		typeset.add("wap.bing.com");
		typeset.add("au.search.yahoo.com");
		typeset.add("search.domainnotfound.ca");
		typeset.add("mx.images.search.yahoo.com");
		typeset.add("bbs.cn.yahoo.com");
		typeset.add("www.picsearch.com");
		typeset.add("www.google.be");
		typeset.add("www.google.ba");
		typeset.add("uk.search.yahoo.com");
		typeset.add("us.m.yahoo.com");
		typeset.add("www.google.ee");
		typeset.add("www.google.fi");
		typeset.add("news.google.com.eg");
		typeset.add("www.google.com.sixxs.org");
		typeset.add("news.cn.yahoo.com");
		typeset.add("ie.search.msn.com");
		typeset.add("www.google.com.ar");
		typeset.add("se.search.yahoo.com");
		typeset.add("search.aol.tw");
		typeset.add("hk.groups.yahoo.com");
		typeset.add("news.google.at");
		typeset.add("wapbaike.baidu.com");
		typeset.add("www.google.co.ug");
		typeset.add("tw.videos.search.yahoo.com");
		typeset.add("news.google.co.za");
		typeset.add("search.sina.com.cn");
		typeset.add("myweb.cn.yahoo.com");
		typeset.add("mproxy.youdao.com");
		typeset.add("cnc.v.sogou.com");
		typeset.add("aim.search.aol.com");
		typeset.add("translate.google.com.hk");
		typeset.add("sitemap.cn.yahoo.com");
		typeset.add("umaz.baidu.com");
		typeset.add("youa.baidu.com");
		typeset.add("news.sogou.com");
		typeset.add("family.baidu.com");
		typeset.add("dict.baidu.com");
		typeset.add("tv.sogou.com");
		typeset.add("ipv6.google.com");
		typeset.add("www.google.dk");
		typeset.add("abc.ie.sogou.com");
		typeset.add("www.daemon-search.com");
		typeset.add("prd6-wisesearch.wisers.net");
		typeset.add("www.google.as");
		typeset.add("bbs.t.baidu.com");
		typeset.add("hk.myblog.yahoo.com");
		typeset.add("search.aol.com");
		typeset.add("news.google.pt");
		typeset.add("tw.info.search.yahoo.com");
		typeset.add("m9.baidu.com");
		typeset.add("www.google.si");
		typeset.add("blogsearch.google.com.hk");
		typeset.add("www.google.hu");
		typeset.add("www.google.hn");
		typeset.add("www.google.com.tr");
		typeset.add("apps.hi.baidu.com");
		typeset.add("messages.finance.yahoo.com");
		typeset.add("freesearchsite.org");
		typeset.add("pinyin.sogou.com");
		typeset.add("www.google.lk");
		typeset.add("www.google.lu");
		typeset.add("images.search.yahoo.com");
		typeset.add("www.google.com.ph");
		typeset.add("www.google.com.pk");
		typeset.add("www.google.com.pe");
		typeset.add("www.google.co.id");
		typeset.add("www.google.co.il");
		typeset.add("www.google.co.in");
		typeset.add("encrypted.google.com");
		typeset.add("docs.google.com");
		typeset.add("web.search.naver.com");
		typeset.add("search.xunlei.com");
		typeset.add("www.google.cat");
		typeset.add("bk.baidu.com");
		typeset.add("detail.chiebukuro.yahoo.co.jp");
		typeset.add("search.yam.com");
		typeset.add("aolsearcht4.search.aol.com");
		typeset.add("search.virginmedia.com");
		typeset.add("wireless.baidu.com");
		typeset.add("t.baidu.com");
		typeset.add("my.yahoo.com");
		typeset.add("search.goo.ne.jp");
		typeset.add("union.my.baidu.com");
		typeset.add("365.baidu.com");
		typeset.add("www.google.pn");
		typeset.add("www.google.pl");
		typeset.add("aa.yhs.search.yahoo.com");
		typeset.add("search.sky.com");
		typeset.add("bbs.yahoo.cn");
		typeset.add("news.google.co.in");
		typeset.add("g17.baidu.com");
		typeset.add("search.mp4cn.com");
		typeset.add("search.incredimail.com");
		typeset.add("video.youdao.com");
		typeset.add("m7.baidu.com");
		typeset.add("fr.search-results.com");
		typeset.add("pic.sogou.com");
		typeset.add("data.baidu.com");
		typeset.add("dir.sogou.com");
		typeset.add("news.google.se");
		typeset.add("image.search.yahoo.co.jp");
		typeset.add("www.soso.com.");
		typeset.add("soucang.baidu.com");
		typeset.add("www.google.ru");
		typeset.add("www.google.ro");
		typeset.add("blog.youdao.com");
		typeset.add("www.google.com.np");
		typeset.add("www.google.com.hk.");
		typeset.add("news.google.co.kr");
		typeset.add("mail.google.com");
		typeset.add("www.google.pt");
		typeset.add("news.google.com.vn");
		typeset.add("search.zy8888.net");
		typeset.add("malaysia.search.yahoo.com");
		typeset.add("www.searchina.net.cn");
		typeset.add("ipv6.google.com.hk");
		typeset.add("sg.search.yahoo.com");
		typeset.add("bbs.soso.com");
		typeset.add("search.aol.co.uk");
		typeset.add("cj.baidu.com");
		typeset.add("open.baidu.com");
		typeset.add("search.hp.my.aol.my");
		typeset.add("ca.search.yahoo.com");
		typeset.add("de.search.yahoo.com");
		typeset.add("www5.baidu.com");
		typeset.add("www.google.co.za");
		typeset.add("hk.biz.yahoo.com");
		typeset.add("www.soku.com");
		typeset.add("www.google.im");
		typeset.add("www.google.co.cr");
		typeset.add("tw.linkspot.search.yahoo.com");
		typeset.add("www.google.com.bh");
		typeset.add("m.baidu.com");
		typeset.add("news.google.it");
		typeset.add("autos.cn.yahoo.com");
		typeset.add("search2.comcast.com");
		typeset.add("wapiknow.baidu.com");
		typeset.add("u.soso.com");
		typeset.add("myshifen.baidu.com");
		typeset.add("www.google.co.ve");
		typeset.add("g14.baidu.com");
		typeset.add("video.google.com.hk");
		typeset.add("blogs.yahoo.co.jp");
		typeset.add("www.google.com.bn");
		typeset.add("www.google.com.br");
		typeset.add("www.google.com.bz");
		typeset.add("code.google.com");
		typeset.add("g2.baidu.com");
		typeset.add("search.babylon.com");
		typeset.add("search.sina.com.hk");
		typeset.add("se.788hh-szwebsearchwww.elcocn.com");
		typeset.add("search.macd.cn");
		typeset.add("wap.soso.com");
		typeset.add("hk.yhs.search.yahoo.com");
		typeset.add("search.p5w.net");
		typeset.add("uk.my.yahoo.com");
		typeset.add("gate.baidu.com");
		typeset.add("news.google.be");
		typeset.add("imo.baidu.com");
		typeset.add("tw.myblog.yahoo.com");
		typeset.add("tongji.baidu.com");
		typeset.add("news.google.com.pe");
		typeset.add("top.baidu.com");
		typeset.add("tag.soso.com");
		typeset.add("bbs.sogou.com");
		typeset.add("image.soso.com");
		typeset.add("www.google.cn.www.google.com.hk.www.baidu.com.www.bing.com.www.soso.com");
		typeset.add("rnews.baidu.com");
		typeset.add("map.baidu.com");
		typeset.add("search.fadmy.com");
		typeset.add("caijing.baidu.com");
		typeset.add("www.google.gr");
		typeset.add("www.google.gp");
		typeset.add("lady.cn.yahoo.com");
		typeset.add("info.search.news.cn");
		typeset.add("www.google.cm");
		typeset.add("www.google.ch");
		typeset.add("www.google.cz");
		typeset.add("www.google.co.th");
		typeset.add("www.site.baidu.com");
		typeset.add("www.google.co.tz");
		typeset.add("m.yahoo.com");
		typeset.add("114search1.118114.cn");
		typeset.add("jp.f33.mail.yahoo.co.jp");
		typeset.add("www.googlesyndicatedsearch.com");
		typeset.add("m1.baidu.com");
		typeset.add("www.google.ae");
		typeset.add("www.google.co.ke");
		typeset.add("www.google.at");
		typeset.add("news.google.com.");
		typeset.add("fanyi.youdao.com");
		typeset.add("snapshot.soso.com");
		typeset.add("www.search-results.com");
		typeset.add("abc.baidu.com");
		typeset.add("waphi.baidu.com");
		typeset.add("search.mywebsearch.com");
		typeset.add("newscache.baidu.com");
		typeset.add("www.google.cn:80");
		typeset.add("www.google.kz");
		typeset.add("www.google.co.kr");
		typeset.add("www.google.kg");
		typeset.add("www.google.com.ua");
		typeset.add("www.google.no");
		typeset.add("www.google.com.sb");
		typeset.add("www.goodsearch.com");
		typeset.add("www.yahoo.com");
		typeset.add("search.cnzz.com");
		typeset.add("search.daum.net");
		typeset.add("home.baidu.com");
		typeset.add("m5.baidu.com");
		typeset.add("news.google.com.sa");
		typeset.add("www.searchstory.co.kr");
		typeset.add("www.google.es");
		typeset.add("search.naver.com");
		typeset.add("www7.baidu.com");
		typeset.add("news.google.nl");
		typeset.add("vn.360plus.yahoo.com");
		typeset.add("www.baisou.info");
		typeset.add("news.google.hk");
		typeset.add("search.glrx.net");
		typeset.add("ent.cn.yahoo.com");
		typeset.add(":@www.baidu.com");
		// HashSet lookups are case-sensitive, so this upper-case key and the lower-case
		// "site.baidu.com" forms are distinct. Only the spelling listed here matches.
		typeset.add("SITE.baidu.com");
		typeset.add("deskbar.google.com");
		typeset.add("mobile.baidu.com");
		typeset.add("www.google.ie");
		typeset.add("www.google.it");
		typeset.add("wap.baidu.com");
		typeset.add("www.google.com.sa");
		typeset.add("image.youdao.com");
		typeset.add("www.google.am");
		typeset.add("evaluation.corp.youdao.com");
		typeset.add("ca.my.yahoo.com");
		typeset.add("us.m2.yahoo.com");
		typeset.add("news.google.com.br");
		typeset.add("search.sharptogether.com");

		typeset.add("www.yisou.com");
		typeset.add("v.yisou.com");
		typeset.add("dianying.yisou.com");
		typeset.add("tv.yisou.com");
		typeset.add("dongman.yisou.com");
		typeset.add("zongyi.yisou.com");
		typeset.add("zhibo.yisou.com");
		typeset.add("tiyu.yisou.com");

		typeset.add("lady.baidu.com");
		typeset.add("mil.news.baidu.com");

		typeset.add("sh.qihoo.com");

		typeset.add("baike.so.com");
		typeset.add("image.so.com");
		typeset.add("m.news.so.com");
		typeset.add("m.so.com");
		typeset.add("m.video.so.com");
		typeset.add("news.so.com");
		typeset.add("video.so.com");
		typeset.add("wenda.so.com");
		typeset.add("www.so.com");

		typeset.add("v.baidu.com");

		typeset.add("i.easou.com");
		typeset.add("v.easou.com");

		typeset.add("m.sp.sm.cn");
		typeset.add("m.yz.sm.cn");
		typeset.add("m.sa.sm.cn");
		typeset.add("m.sj.sm.cn");
		typeset.add("m.sm.cn");

		typeset.add("page.yicha.cn");

		//搜索引擎
		typeset.add("m.baidu.com");
		// Several entries from here on, such as m5.baidu.com, wap.baidu.com, m1.baidu.com and
		// m9.baidu.com, were already added above. Re-adding them has no effect on the set's
		// contents.
		typeset.add("m5.baidu.com");
		typeset.add("wap.baidu.com");
		typeset.add("baidu.mobi");
		typeset.add("m.video.baidu.com");
		typeset.add("3g.baidu.com");
		typeset.add("m1.baidu.com");
		typeset.add("list.video.baidu.com"); //视频搜索
		typeset.add("m9.baidu.com");
		typeset.add("r2.mo.baidu.com"); //视频搜索
		typeset.add("wap.baidu.com.cn");
		// "wap.baidu.com.cn" and "wap.baidu.cn" are separate exact keys. Neither one matches the
		// other or "wap.baidu.com".
		typeset.add("wap.baidu.cn");//BAIDU
		typeset.add("wap.sogou.com");
		typeset.add("m.sogou.com");
	}
	static{

		// channel ids counted as search traffic when no site is given
		chtype.add("rj_bd_me");
		// Keys are case-sensitive here too, so "rj_Yicha6" and a lower-case "rj_yicha6" would not
		// both match. The three yicha variants are each listed explicitly because no prefix
		// matching is done.
		chtype.add("yicha");
		chtype.add("rj_Yicha6");
		chtype.add("yicha2");
		chtype.add("yicha1");
		chtype.add("ss_bd");
		chtype.add("easou");
		chtype.add("ss_bd_ald");
		chtype.add("sm_ss");

	}
	/**
	 * Hive calls this once per row with the three column values and uses the returned Text as the
	 * label. The result is built through an if/else chain whose order is the precedence of the
	 * labels. Any of the three arguments may be null; null arguments are replaced locally before
	 * any toString call, so the method does not throw on null input.
	 */
	public Text evaluate(Text site, Text url, Text chid) {

		// String.matches tests the whole string, so the anchors add nothing. Each unescaped "."
		// matches any single character. "i.ifeng.com" and "inews.ifeng.com" both match, while
		// "news.ifeng.com" does not because it must start with "i". A matching site is excluded
		// from "www" below.
		String regex = "^i(.*).ifeng.com$";
		// Missing values become the "#" marker so the comparisons below can treat absent and
		// present columns the same way. An input that is literally "#" is indistinguishable from
		// null.
		if (site == null) {
			site = new Text("#");
		}
		// The url is replaced only so that its toString calls do not fail. A "#" url never equals
		// any of the home-page urls.
		if (url == null) {
			url = new Text("#");
		}
		// A missing channel id becomes "#", which is neither in chtype nor contains "ifeng". A row
		// with no site and no chid therefore always takes the "direct" branch first.
		if (chid == null) {
			chid = new Text("#");
		}
		if (site.toString().equals("#") && chid.toString().equals("#")) {
			return new Text("direct");
		} else if (url.toString().equals("http://i.ifeng.com/") || url.toString().equals("http://3g.ifeng.com/")
		|| url.toString().equals("http://wap.ifeng.com/") || url.toString().equals("http://api.3g.ifeng.com/")
		|| url.toString().equals("http://iwap.ifeng.com/")) {
			return new Text("home");
		} else if (site.toString().contains("ifeng.com")
				&& !site.toString().equals(
						"i.ifeng.com")
				&& !site.toString().equals(
						"tv.ifeng.com")
				&& !site.toString().equals(
						"3g.ifeng.com")
						&& !site.toString().equals(
						"wap.ifeng.com")
						&& !site.toString().equals(
						"api.3g.ifeng.com")
						&& !site.toString().matches(
								regex) || (site.toString().equals("#") && chid.toString().contains("ifeng"))) {
			// Because && binds tighter than ||, the test reads as (site contains "ifeng.com" and
			// is none of the five listed hosts and does not match regex) or (site is "#" and chid
			// contains "ifeng"). So site "news.ifeng.com" gives "www", site "#" with chid
			// "ifeng_app" gives "www", and site "tv.ifeng.com" falls through to the next branch.
			return new Text("www");
		} else if (site.toString().contains("ifeng.com")) {
			// Only sites that contain "ifeng.com" but were excluded above land here. That covers
			// the five listed hosts and any site matching regex, e.g. "i.ifeng.com",
			// "tv.ifeng.com" or "inews.ifeng.com" all give "other_ch". Every site containing
			// "ifeng.com" stops at this branch or the previous one, so such a site is never
			// labelled "search".
			return new Text("other_ch");
		} else if (typeset.contains(site.toString()) || (site.toString().equals("#")&&chtype.contains(chid.toString()))) {
			return new Text("search");
		} else {
			return new Text("navigator");
		}
	}
}
