/*
 * Hive UDF with two overloads that rewrite article and picture document ids. Both return the id
 * unchanged when it contains "_", upper-case "IMCP", "CMPP" or "ICMS", when type is "topic" or
 * "ch", or when the id is a single space. Any exception, such as one from a null docID or type,
 * also returns docID.
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

//用于区分文章是否来自专题，pic和article合并一起
public class GetDocID2 extends UDF {

	/**
	 * Only the types "article" and "pic" get the "imcp_" prefix; "123" with type "pic" becomes
	 * "imcp_123", and other types keep the id.
	 */
	public Text evaluate(Text docID, Text type) {
		try {
			String doc = docID.toString();
			if (doc.contains("_") || doc.contains("IMCP") || doc.contains("CMPP") || doc.contains("ICMS")||"topic".equals(type.toString())||"ch".equals(type.toString())) {
				return docID;
			} else if (doc.equals(" ")) {
				return docID;
			} else {
				if("article".equals(type.toString())||"pic".equals(type.toString())){
					doc = "imcp_" + doc;
					return new Text(doc);
				}else{
					return docID;
				}
			}
		} catch (Exception e) {
			return docID;
		}

	}
	
	//添加sub_,7位数字的前缀
	public Text evaluate(Text docID, Text type,Text record) {
		// This overload never adds "imcp_"; it adds "sub_" only when record mentions "ref=zmt" or
		// the id is exactly seven digits.
		try {
			String doc = docID.toString();
			if (doc.contains("_") || doc.contains("IMCP") || doc.contains("CMPP") || doc.contains("ICMS")||"topic".equals(type.toString())||"ch".equals(type.toString())) {
				return docID;
			} else if (doc.equals(" ")) {
				return docID;
			} else {
				if("article".equals(type.toString())||"pic".equals(type.toString())){
					// matches checks the whole id, so "1234567" becomes "sub_1234567" while
					// "12345678" stays as it is. A null record skips the reference check.
					if((record!=null&&(record.toString().contains("ref=zmt")||record.toString().contains("ref=zmtsub")))||doc.matches("[0-9]{7}")){
						doc="sub_"+doc;
						return new Text(doc);
					}else{
						return new Text(doc);
					}
				}else{
					return docID;
				}
			}
		} catch (Exception e) {
			return docID;
		}

	}
}
