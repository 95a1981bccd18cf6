/*
 * Tests whether an id is in a set downloaded over HTTP for a date, and answers with the strings
 * "true" or "false". The first evaluate call fetches the set through getUids and keeps it in the
 * static uids holder, whose flag marks it as loaded, so later calls reuse that set.
 */
package web;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.hive.ql.exec.UDF;

public class AdUidsFilter extends UDF {
	
	public static Uids uids = new Uids();
	
	static class Uids{
		public  Map<String, String> uidMap = new HashMap<String,String>();
		/**
		 * Stays false if init throws, so the next evaluate call tries the download again.
		 */
		public  boolean flag = false;
		
		public void init(String date) throws IOException {
			uidMap = getUids(date);
			flag = true;
		}
	}
	
	public static Map<String,String> getUids(String date ) throws IOException 
	{
		Map<String, String> tmpMap = new HashMap<String,String>();
		StringBuilder path = new StringBuilder();
		path.append("http://survey.deliver.ifeng.com/sas/cookies/?d=").append(date);
		URL url = new URL(path.toString());
		HttpURLConnection httpURLConn = (HttpURLConnection) url.openConnection();

		httpURLConn.setDoOutput(true);
		httpURLConn.setRequestMethod("GET");
		httpURLConn.connect();
		InputStream in = httpURLConn.getInputStream();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(in));
		String tmp = null;
		try {
			// Each response line, read with the platform default charset, becomes one key, and
			// repeated lines collapse into one entry.
			while ((tmp = reader.readLine()) != null) {
				tmpMap.put(tmp, "#");
			}
		} finally {
			reader.close();
		}
		return tmpMap;

	}

	public String evaluate(String uid,String date) throws IOException {
		if (!uids.flag) {
			uids.init(date);
		}
		if (uids.uidMap.containsKey(uid)) {
			return "true";
		} else {
			return "false";
		}
	}
}
