/*
 * Classifies one traffic record into a source label for a Hive query, using the site, refer, chid,
 * url and share columns. Six static string sets are filled once when the class loads and are only
 * read afterwards. The single evaluate method turns null inputs into the "#" marker. It then tests
 * the label groups in a fixed order: reference, direct, home, www, other_ch, search, and finally
 * navigator. The first group that matches decides the result, so moving a test changes the labels
 * of records that meet more than one condition.
 */
package wap;

import java.util.HashSet;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

/**
 * As a subclass of the old-style Hive UDF, the class is called through its public evaluate method,
 * which Hive finds by reflection from the argument types; it must keep exactly five Text
 * parameters to match a five-argument call.
 */
public class GetWapTypeFilter extends UDF {

	/**
	 * Host names that count as search engines. Lookup is an exact, case-sensitive whole-string
	 * match, so port suffixes, trailing dots and capital letters each need their own entry. Used
	 * only after the site has failed the reference, direct, home, www and other_ch tests.
	 */
	static final HashSet<String> search_site = new HashSet<String>();
	/**
	 * Channel ids that mark search traffic, checked by exact match and only when the site is
	 * absent ("#").
	 */
	static final HashSet<String> search_chid = new HashSet<String>();
	/**
	 * Channel ids that mark www traffic when the site is absent; needed because ids such as
	 * "khd_ydt" do not contain "ifeng" and so would miss the substring test in evaluate.
	 */
	static final HashSet<String> www_chid = new HashSet<String>();
	/**
	 * ifeng.com hosts that are kept out of the www label; a site found here and containing
	 * "ifeng.com" ends up as other_ch.
	 */
	static final HashSet<String> notwww_site = new HashSet<String>();
	/**
	 * Channel ids that force the reference label by exact match, whatever the site, refer or url
	 * hold.
	 */
	static final HashSet<String> refer_chid = new HashSet<String>();
	static final HashSet<String> home_refer = new HashSet<String>();
	
	static{// 初始化各分类列表
		
		// The static block runs once per class load, before any evaluate call, and nothing changes
		// the sets later, so evaluate only reads them.
		search_site.add("news.360sou.com");
		search_site.add("www.360sou.com");
		search_site.add("so.v.360.cn");
		search_site.add("news.so.360.cn");
		search_site.add("list.image.baidu.com");
		search_site.add("headlines.yahoo.co.jp");
		search_site.add("tw.blog.search.yahoo.com");
		search_site.add("search.cn.yahoo.com");
		search_site.add("search.winamp.com");
		search_site.add("hk.search.yahoo.com");
		search_site.add("news.yahoo.cn");
		search_site.add("tt.qq.com");
		search_site.add("www.google.co.jp");
		search_site.add("site.soso.com");
		search_site.add("images.google.com.tw");
		search_site.add("www.google.co.uk");
		search_site.add("www.google.com.au");
		search_site.add("www.google.com.my");
		search_site.add("www.baidu.com");
		search_site.add("news.baidu.com");
		search_site.add("www.google.cn");
		search_site.add("news.google.cn");
		search_site.add("www.soso.com");
		search_site.add("www.sogou.com");
		search_site.add("video.baidu.com");
		search_site.add("hap1.ucweb.com.cn:8040");
		search_site.add("www.google.com");
		search_site.add("daohang.google.cn");
		search_site.add("my.baidu.com");
		search_site.add("video.google.cn");
		search_site.add("news.google.com");
		search_site.add("www.stock1.com.cn");
		search_site.add("cn.bing.com");
		search_site.add("114search.118114.cn");
		search_site.add("www.youdao.com");
		search_site.add("cache.baidu.com");
		search_site.add("news.soso.com");
		search_site.add("so.cfi.cn");
		search_site.add("news.youdao.com");
		search_site.add("v.sogou.com");
		search_site.add("image.baidu.com");
		search_site.add("images.google.cn");
		search_site.add("news.searchina.ne.jp");
		search_site.add("cache.soso.com");
		search_site.add("www.google.com.tw");
		search_site.add("iask.com");
		search_site.add("i.sogou.com");
		search_site.add("zhidao.baidu.com");
		search_site.add("video.soso.com");
		search_site.add("one.cn.yahoo.com");
		search_site.add("www.google.com.hk");
		search_site.add("data.yule.baidu.com");
		search_site.add("yule.baidu.com");
		search_site.add("www.bing.com");
		search_site.add("tw.search.yahoo.com");
		search_site.add("www1.baidu.com");
		search_site.add("hi.baidu.com");
		search_site.add("search.10jqka.com.cn");
		search_site.add("www.google.ca");
		search_site.add("123.baidu.com");
		search_site.add("images.google.com");
		search_site.add("search.114.vnet.cn");
		search_site.add("search.daqi.com");
		search_site.add("www.google.com.sg");
		search_site.add("www.bawangye.com");
		search_site.add("www.360doc.com");
		search_site.add("www.google.com.qa");
		search_site.add("video.google.com");
		search_site.add("e.baidu.com");
		search_site.add("reader.youdao.com");
		search_site.add("images.google.com.sg");
		search_site.add("index.baidu.com");
		search_site.add("www.google.nl");
		search_site.add("translate.google.cn");
		search_site.add("cang.baidu.com");
		search_site.add("search.conduit.com");
		search_site.add("yidong.google.com");
		search_site.add("bestbusinesssearch.org");
		search_site.add("www.yahoo.cn");
		search_site.add("baike.baidu.com");
		search_site.add("www.87871.com");
		search_site.add("news.google.com.tw");
		search_site.add("news.google.co.jp");
		search_site.add("toolbar.baidu.com");
		search_site.add("www.google.de");
		search_site.add("news.google.ca");
		search_site.add("news.google.com.hk");
		search_site.add("blog.soso.com");
		search_site.add("translate.google.com");
		search_site.add("auto.search.msn.com");
		search_site.add("site.yahoo.com.cn");
		search_site.add("imgnews.baidu.com");
		search_site.add("www.baidu.com.");
		search_site.add("images.google.com.hk");
		search_site.add("www.google.fr");
		search_site.add("www.sowang.com");
		search_site.add("www.3x88.com");
		search_site.add("seek.3721.com");
		search_site.add("search.hp.my.cn.aol.com");
		search_site.add("search.yahoo.com");
		search_site.add("news.google.com.au");
		search_site.add("ssdao.com");
		search_site.add("www.iask.com");
		search_site.add("news.google.com.sg");
		search_site.add("blogsearch.sogou.com");
		search_site.add("www.ssdao.com");
		search_site.add("images.google.co.jp");
		search_site.add("www.google.co.nz");
		search_site.add("search.yahoo.co.jp");
		search_site.add("news.google.co.uk");
		search_site.add("tw.image.search.yahoo.com");
		search_site.add("search.windin.com");
		search_site.add("hk.image.search.yahoo.com");
		search_site.add("zh.soso.com");
		search_site.add("news.google.de");
		search_site.add("news.google.com.my");
		search_site.add("search.sweetim.com");
		search_site.add("blogsearch.google.cn");
		search_site.add("www.google.com.vn");
		search_site.add("search.live.com");
		search_site.add("blogsearch.baidu.com");
		search_site.add("images.google.com.my");
		search_site.add("hk.dir.yahoo.com");
		search_site.add("images.google.ca");
		search_site.add("news.google.fr");
		search_site.add("www.ig.gmodules.com");
		search_site.add("cn.yahoo.com");
		search_site.add("mp3.baidu.com");
		search_site.add("search.toolbars.alexa.com");
		search_site.add("box.zhangmen.baidu.com");
		search_site.add("cn.rd.yahoo.com");
		search_site.add("search.hp.my.de.aol.ch");
		search_site.add("www.google.com.hk:80");
		search_site.add("news.google.com.cn");
		search_site.add("search.magentic.com");
		search_site.add("hk.knowledge.yahoo.com");
		search_site.add("search.news.cn");
		search_site.add("ca.yhs.search.yahoo.com");
		search_site.add("g5.baidu.com");
		search_site.add("search.biglobe.ne.jp");
		search_site.add("wapp.baidu.com");
		search_site.add("search.898.com");
		search_site.add("baidu.com");
		search_site.add("www.3721search.com");
		search_site.add("www.google.md");
		search_site.add("www.google.mg");
		search_site.add("www.google.ml");
		search_site.add("alatheia.search.corp.yahoo.com");
		search_site.add("trace.soso.com");
		search_site.add("hk.m.yahoo.com");
		search_site.add("ditu.google.cn");
		search_site.add("news.google.pl");
	
		search_site.add("refer:.baidu.com.google.cn.sogou.com.soso.com.gougou.com.118114.cn.bing.com.youdao.com.yahoo.com");
	
		search_site.add("www.google.com.");
		search_site.add("www.google.sk");
		search_site.add("www.google.se");
		search_site.add("tw.yhs.search.yahoo.com");
		search_site.add("web.sogou.com");
		search_site.add("video.search.yahoo.com");
		search_site.add("www.google.com.mx");
		search_site.add("news.google.com.ar");
		search_site.add("www.google.com.kh");
		search_site.add("tw.knowledge.yahoo.com");
		search_site.add("search.soufun.com");
		search_site.add("tw.club.yahoo.com");
		search_site.add("web.im.baidu.com");
		search_site.add("news.google.co.nz");
		search_site.add("blogsearch.google.com");
		search_site.add("shuqian.soso.com");
		search_site.add("search.baby.sina.com.cn");
		search_site.add("z.baidu.com");
		search_site.add("search.yci9.com");
		search_site.add("beidou.baidu.com");
		search_site.add("ad.baidu.com");
		search_site.add("b2b.sogou.com");
		search_site.add("search.maxonline.com.sg");
		search_site.add("wm123.baidu.com");
		search_site.add("movie1.search.biglobe.ne.jp");
		search_site.add("search.64down.com");
		search_site.add("g10.baidu.com");
		search_site.add("sobar.soso.com");
		search_site.add("search.hp.my.aol.nl");
		search_site.add("exp.cpc.sogou.com");
		search_site.add("search.cnttzy.com");
		search_site.add("search.21004.com");
		search_site.add("house.baidu.com");
		search_site.add("ie.sogou.com");
		search_site.add("www8.baidu.com");
		search_site.add("news.google.ru");
		search_site.add("msg.baidu.com");
		search_site.add("wenwen.soso.com");
		search_site.add("www.google.com.co");
		search_site.add("www.google.com.cn");
		search_site.add("www.google.com.cu");
		search_site.add("www.google.com.hk.sixxs.org");
		search_site.add("news.google.ch");
		search_site.add("news.google.cl");
		search_site.add("news.google.cz");
		search_site.add("baiduworld.baidu.com");
		search_site.add("news.google.co.ve");
		search_site.add("nd.cn.yahoo.com");
		search_site.add("us.nc.yhs.search.yahoo.com");
		search_site.add("bbs.youa.baidu.com");
		search_site.add("mystock.cn.yahoo.com");
		search_site.add("us.yhs.search.yahoo.com");
		search_site.add("search1.wap.taobao.com");
		search_site.add("www.google.com.eg");
		search_site.add("www.igsearch.com");
		search_site.add("vn.search.yahoo.com");
		search_site.add("news.google.es");
		search_site.add("wap.bing.com");
		search_site.add("au.search.yahoo.com");
		search_site.add("search.domainnotfound.ca");
		search_site.add("mx.images.search.yahoo.com");
		search_site.add("bbs.cn.yahoo.com");
		search_site.add("www.picsearch.com");
		search_site.add("www.google.be");
		search_site.add("www.google.ba");
		search_site.add("uk.search.yahoo.com");
		search_site.add("us.m.yahoo.com");
		search_site.add("www.google.ee");
		search_site.add("www.google.fi");
		search_site.add("news.google.com.eg");
		search_site.add("www.google.com.sixxs.org");
		search_site.add("news.cn.yahoo.com");
		search_site.add("ie.search.msn.com");
		search_site.add("www.google.com.ar");
		search_site.add("se.search.yahoo.com");
		search_site.add("search.aol.tw");
		search_site.add("hk.groups.yahoo.com");
		search_site.add("news.google.at");
		search_site.add("wapbaike.baidu.com");
		search_site.add("www.google.co.ug");
		search_site.add("tw.videos.search.yahoo.com");
		search_site.add("news.google.co.za");
		search_site.add("search.sina.com.cn");
		search_site.add("myweb.cn.yahoo.com");
		search_site.add("mproxy.youdao.com");
		search_site.add("cnc.v.sogou.com");
		search_site.add("aim.search.aol.com");
		search_site.add("translate.google.com.hk");
		search_site.add("sitemap.cn.yahoo.com");
		search_site.add("umaz.baidu.com");
		search_site.add("youa.baidu.com");
		search_site.add("news.sogou.com");
		search_site.add("family.baidu.com");
		search_site.add("dict.baidu.com");
		search_site.add("tv.sogou.com");
		search_site.add("ipv6.google.com");
		search_site.add("www.google.dk");
		search_site.add("abc.ie.sogou.com");
		search_site.add("www.daemon-search.com");
		search_site.add("prd6-wisesearch.wisers.net");
		search_site.add("www.google.as");
		search_site.add("bbs.t.baidu.com");
		search_site.add("hk.myblog.yahoo.com");
		search_site.add("search.aol.com");
		search_site.add("news.google.pt");
		search_site.add("tw.info.search.yahoo.com");
		search_site.add("m9.baidu.com");
		search_site.add("www.google.si");
		search_site.add("blogsearch.google.com.hk");
		search_site.add("www.google.hu");
		search_site.add("www.google.hn");
		search_site.add("www.google.com.tr");
		search_site.add("apps.hi.baidu.com");
		search_site.add("messages.finance.yahoo.com");
		search_site.add("freesearchsite.org");
		search_site.add("pinyin.sogou.com");
		search_site.add("www.google.lk");
		search_site.add("www.google.lu");
		search_site.add("images.search.yahoo.com");
		search_site.add("www.google.com.ph");
		search_site.add("www.google.com.pk");
		search_site.add("www.google.com.pe");
		search_site.add("www.google.co.id");
		search_site.add("www.google.co.il");
		search_site.add("www.google.co.in");
		search_site.add("encrypted.google.com");
		search_site.add("docs.google.com");
		search_site.add("web.search.naver.com");
		search_site.add("search.xunlei.com");
		search_site.add("www.google.cat");
		search_site.add("bk.baidu.com");
		search_site.add("detail.chiebukuro.yahoo.co.jp");
		search_site.add("search.yam.com");
		search_site.add("aolsearcht4.search.aol.com");
		search_site.add("search.virginmedia.com");
		search_site.add("wireless.baidu.com");
		search_site.add("t.baidu.com");
		search_site.add("my.yahoo.com");
		search_site.add("search.goo.ne.jp");
		search_site.add("union.my.baidu.com");
		search_site.add("365.baidu.com");
		search_site.add("www.google.pn");
		search_site.add("www.google.pl");
		search_site.add("aa.yhs.search.yahoo.com");
		search_site.add("search.sky.com");
		search_site.add("bbs.yahoo.cn");
		search_site.add("news.google.co.in");
		search_site.add("g17.baidu.com");
		search_site.add("search.mp4cn.com");
		search_site.add("search.incredimail.com");
		search_site.add("video.youdao.com");
		search_site.add("m7.baidu.com");
		search_site.add("fr.search-results.com");
		search_site.add("pic.sogou.com");
		search_site.add("data.baidu.com");
		search_site.add("dir.sogou.com");
		search_site.add("news.google.se");
		search_site.add("image.search.yahoo.co.jp");
		search_site.add("www.soso.com.");
		search_site.add("soucang.baidu.com");
		search_site.add("www.google.ru");
		search_site.add("www.google.ro");
		search_site.add("blog.youdao.com");
		search_site.add("www.google.com.np");
		search_site.add("www.google.com.hk.");
		search_site.add("news.google.co.kr");
		search_site.add("mail.google.com");
		search_site.add("www.google.pt");
		search_site.add("news.google.com.vn");
		search_site.add("search.zy8888.net");
		search_site.add("malaysia.search.yahoo.com");
		search_site.add("www.searchina.net.cn");
		search_site.add("ipv6.google.com.hk");
		search_site.add("sg.search.yahoo.com");
		search_site.add("bbs.soso.com");
		search_site.add("search.aol.co.uk");
		search_site.add("cj.baidu.com");
		search_site.add("open.baidu.com");
		search_site.add("search.hp.my.aol.my");
		search_site.add("ca.search.yahoo.com");
		search_site.add("de.search.yahoo.com");
		search_site.add("www5.baidu.com");
		search_site.add("www.google.co.za");
		search_site.add("hk.biz.yahoo.com");
		search_site.add("www.soku.com");
		search_site.add("www.google.im");
		search_site.add("www.google.co.cr");
		search_site.add("tw.linkspot.search.yahoo.com");
		search_site.add("www.google.com.bh");
		search_site.add("m.baidu.com");
		search_site.add("news.google.it");
		search_site.add("autos.cn.yahoo.com");
		search_site.add("search2.comcast.com");
		search_site.add("wapiknow.baidu.com");
		search_site.add("u.soso.com");
		search_site.add("myshifen.baidu.com");
		search_site.add("www.google.co.ve");
		search_site.add("g14.baidu.com");
		search_site.add("video.google.com.hk");
		search_site.add("blogs.yahoo.co.jp");
		search_site.add("www.google.com.bn");
		search_site.add("www.google.com.br");
		search_site.add("www.google.com.bz");
		search_site.add("code.google.com");
		search_site.add("g2.baidu.com");
		search_site.add("search.babylon.com");
		search_site.add("search.sina.com.hk");
		search_site.add("se.788hh-szwebsearchwww.elcocn.com");
		search_site.add("search.macd.cn");
		search_site.add("wap.soso.com");
		search_site.add("hk.yhs.search.yahoo.com");
		search_site.add("search.p5w.net");
		search_site.add("uk.my.yahoo.com");
		search_site.add("gate.baidu.com");
		search_site.add("news.google.be");
		search_site.add("imo.baidu.com");
		search_site.add("tw.myblog.yahoo.com");
		search_site.add("tongji.baidu.com");
		search_site.add("news.google.com.pe");
		search_site.add("top.baidu.com");
		search_site.add("tag.soso.com");
		search_site.add("bbs.sogou.com");
		search_site.add("image.soso.com");
		search_site.add("www.google.cn.www.google.com.hk.www.baidu.com.www.bing.com.www.soso.com");
		search_site.add("rnews.baidu.com");
		search_site.add("map.baidu.com");
		search_site.add("search.fadmy.com");
		search_site.add("caijing.baidu.com");
		search_site.add("www.google.gr");
		search_site.add("www.google.gp");
		search_site.add("lady.cn.yahoo.com");
		search_site.add("info.search.news.cn");
		search_site.add("www.google.cm");
		search_site.add("www.google.ch");
		search_site.add("www.google.cz");
		search_site.add("www.google.co.th");
		search_site.add("www.site.baidu.com");
		search_site.add("www.google.co.tz");
		search_site.add("m.yahoo.com");
		search_site.add("114search1.118114.cn");
		search_site.add("jp.f33.mail.yahoo.co.jp");
		search_site.add("www.googlesyndicatedsearch.com");
		search_site.add("m1.baidu.com");
		search_site.add("www.google.ae");
		search_site.add("www.google.co.ke");
		search_site.add("www.google.at");
		search_site.add("news.google.com.");
		search_site.add("fanyi.youdao.com");
		search_site.add("snapshot.soso.com");
		search_site.add("www.search-results.com");
		search_site.add("abc.baidu.com");
		search_site.add("waphi.baidu.com");
		search_site.add("search.mywebsearch.com");
		search_site.add("newscache.baidu.com");
		search_site.add("www.google.cn:80");
		search_site.add("www.google.kz");
		search_site.add("www.google.co.kr");
		search_site.add("www.google.kg");
		search_site.add("www.google.com.ua");
		search_site.add("www.google.no");
		search_site.add("www.google.com.sb");
		search_site.add("www.goodsearch.com");
		search_site.add("www.yahoo.com");
		search_site.add("search.cnzz.com");
		search_site.add("search.daum.net");
		search_site.add("home.baidu.com");
		search_site.add("m5.baidu.com");
		search_site.add("news.google.com.sa");
		search_site.add("www.searchstory.co.kr");
		search_site.add("www.google.es");
		search_site.add("search.naver.com");
		search_site.add("www7.baidu.com");
		search_site.add("news.google.nl");
		search_site.add("vn.360plus.yahoo.com");
		search_site.add("www.baisou.info");
		search_site.add("news.google.hk");
		search_site.add("search.glrx.net");
		search_site.add("ent.cn.yahoo.com");
		search_site.add(":@www.baidu.com");
		
		// Set lookups are case-sensitive, so this upper-case host is a different key from any
		// lower-case form.
		search_site.add("SITE.baidu.com");
		search_site.add("deskbar.google.com");
		search_site.add("mobile.baidu.com");
		search_site.add("www.google.ie");
		search_site.add("www.google.it");
		search_site.add("wap.baidu.com");
		search_site.add("www.google.com.sa");
		search_site.add("image.youdao.com");
		search_site.add("www.google.am");
		search_site.add("evaluation.corp.youdao.com");
		search_site.add("ca.my.yahoo.com");
		search_site.add("us.m2.yahoo.com");
		search_site.add("news.google.com.br");
		search_site.add("search.sharptogether.com");
		search_site.add("www.yisou.com");
		search_site.add("v.yisou.com");
		search_site.add("dianying.yisou.com");
		search_site.add("tv.yisou.com");
		search_site.add("dongman.yisou.com");
		search_site.add("zongyi.yisou.com");
		search_site.add("zhibo.yisou.com");
		search_site.add("tiyu.yisou.com");
		search_site.add("lady.baidu.com");
		search_site.add("mil.news.baidu.com");
		search_site.add("sh.qihoo.com");
		search_site.add("baike.so.com");
		search_site.add("image.so.com");
		search_site.add("m.news.so.com");
		search_site.add("m.so.com");
		search_site.add("m.video.so.com");
		search_site.add("news.so.com");
		search_site.add("video.so.com");
		search_site.add("wenda.so.com");
		search_site.add("www.so.com");
		search_site.add("v.baidu.com");
		search_site.add("i.easou.com");
		search_site.add("v.easou.com");
		search_site.add("m.sp.sm.cn");
		search_site.add("m.yz.sm.cn");
		search_site.add("m.sa.sm.cn");
		search_site.add("m.sj.sm.cn");
		search_site.add("m.sm.cn");
		search_site.add("page.yicha.cn");

		// Several hosts from here on were already added above; HashSet.add simply returns false
		// for them, so the set holds each string once.
		search_site.add("m.baidu.com");
		search_site.add("m5.baidu.com");
		search_site.add("wap.baidu.com");
		search_site.add("baidu.mobi");
		search_site.add("m.video.baidu.com");
		search_site.add("3g.baidu.com");
		search_site.add("m1.baidu.com");
		search_site.add("list.video.baidu.com");
		search_site.add("m9.baidu.com");
		search_site.add("r2.mo.baidu.com");
		search_site.add("wap.baidu.com.cn");
		search_site.add("wap.baidu.cn");
		search_site.add("wap.sogou.com");
		search_site.add("m.sogou.com");

		// Ids are matched whole here; evaluate separately accepts any chid containing "search_",
		// so such ids need no entry.
		search_chid.add("rj_bd_me");
		search_chid.add("yicha");
		search_chid.add("rj_Yicha6");
		search_chid.add("yicha2");
		search_chid.add("yicha1");
		search_chid.add("ss_bd");
		search_chid.add("easou");
		search_chid.add("ss_bd_ald");
		search_chid.add("sm_ss");

		www_chid.add("ifengnews");
		www_chid.add("khd_ydt");
		www_chid.add("khd_zk");
		www_chid.add("ifengweb_2014");
		www_chid.add("ifengweb");

		//中间过黑名单
		notwww_site.add("8.ifeng.com");
		// Every host listed here also contains "ifeng.com", so skipping www sends it to other_ch
		// rather than to search or navigator.
		notwww_site.add("iyc.ifeng.com");
		notwww_site.add("m.iyc.ifeng.com");
		notwww_site.add("tv.ifeng.com");
		notwww_site.add("3g.ifeng.com");
		notwww_site.add("wap.ifeng.com");
		notwww_site.add("api.3g.ifeng.com");
		

		//中间过黑名单
		refer_chid.add("sp_ydzx");
		// These ids are tested in the first condition of evaluate, so they win even over a direct
		// or home signal.
		refer_chid.add("sg_jrttjk");

		//home
		home_refer.add("http://i.ifeng.com/");
		// Keys are whole referrer strings, so a referrer with a path or query after the host does
		// not match.
		home_refer.add("http://3g.ifeng.com/");
		home_refer.add("http://wap.ifeng.com/");
		home_refer.add("http://api.3g.ifeng.com/");		
		home_refer.add("http://ucwap.ifeng.com/");
		home_refer.add("http://wapvnet.ifeng.com/");
		home_refer.add("http://iwap.ifeng.com/");
		
	}
	
	/**
	 * Returns one of seven labels for a record. Inputs are Text columns; a null column is treated
	 * as "#", while an empty string is not, so an empty share or chid counts as a present value.
	 * Each call builds a fresh Text for the result.
	 */
	public Text evaluate(Text site,Text refer,Text chid,Text url,Text share){
		// Replacing nulls with "#" lets every later test use equals and contains without null
		// checks, and makes "#" the single meaning of "absent".
		if(site == null) site = new Text("#");
		if(refer == null) refer= new Text("#");
		if(chid == null) chid = new Text("#");
		if(url==null) url = new Text("#");
		if(share==null) share = new Text("#");
		
		final String regex = "^i(.*).ifeng.com$";
		String str_url = url.toString();
		String localsite = site.toString();
		String localrefer = refer.toString();
		String strchid = chid.toString();
		String local_share = share.toString();
		// Reference is tested first. It covers share-style urls, some aggregator sites, an absent
		// site with a chid containing "ref_", a chid listed in refer_chid, and any share value
		// other than "#". Example: site "#", chid "ref_x" gives reference even though the later
		// direct test would not apply; site "#", chid "dir_a" with share "1" also gives reference.
		if(str_url.contains("news/sharenews.f?aid=")||str_url.contains("vampire/sharenews.f?aid=")||str_url.contains("ifeng.com/news?aid=")||str_url.contains("/tdetail.shtml") 
				|| localsite.contains("toutiao.com")
				|| localsite.equals("tc.uc.cn")
				|| localsite.equals("webapp.wuxian.baidu.com")
				|| (localsite.equals("#")&&strchid.contains("ref_"))
				|| refer_chid.contains(strchid)
				|| !local_share.equals("#")
		) {
			// Returning here skips all later tests, so a record that also has a home referrer or
			// an ifeng.com site is still labelled reference.
			return new Text("reference");
		}
		else{
			// Direct needs an absent site and a chid that is absent or contains "dir_". Example:
			// site "#", chid "#" gives direct. A site of "#" with chid "abc" does not match here
			// and, unless a later chid test catches it, falls through to navigator.
			if(localsite.equals("#") && (strchid.equals("#")||strchid.contains("dir_"))){
				return new Text("direct");
			}
			else if(home_refer.contains(localrefer)){
				return new Text("home");
			}else{
				// www covers two cases. The first is a site containing "ifeng.com" (a substring
				// test, so any host with that text qualifies) that is neither in notwww_site nor
				// matched by the regex. The second is an absent site whose chid contains "ifeng"
				// or is in www_chid. Example: "news.ifeng.com" gives www; "tv.ifeng.com" is
				// blacklisted and goes on to other_ch.
				if((localsite.contains("ifeng.com") && !notwww_site.contains(localsite) && !localsite.matches(regex) )
					||(localsite.equals("#")&&(strchid.contains("ifeng")||strchid.contains("ifeng_") || www_chid.contains(strchid)))){
					return new Text("www");
				}
				else{
					// Any site still containing "ifeng.com" at this point was excluded from www by
					// the blacklist or the regex, so it gets other_ch. For example "i.ifeng.com"
					// lands here.
					if(localsite.contains("ifeng.com")){
						return new Text("other_ch");
					}
					else{
						if(search_site.contains(localsite) ||(localsite.equals("#")&&(search_chid.contains(strchid)||strchid.contains("search_")))){
							return new Text("search");
						}
						else{
							// Fallback for every remaining record, including unlisted external
							// hosts and an absent site whose chid matched none of the earlier id
							// tests.
							return new Text("navigator");
						}
					}
				}
			}
		}
	}
}
