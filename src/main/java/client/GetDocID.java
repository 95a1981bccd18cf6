/*
 * Hive UDF that prefixes a document id with "imcp_" unless it already contains "icms", "imcp" or
 * "cmpp" or is a single space; for example, "123" becomes "imcp_123".
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class GetDocID extends UDF {

	public Text evaluate(Text docID) {
		try {
			String doc=docID.toString();
			if(doc.contains("icms")||doc.contains("imcp")||doc.contains("cmpp")){
				return docID;
			}else if(doc.equals(" ")){
				return docID;
			}else{
				doc="imcp_"+doc;
				return new Text(doc);
			}
		} catch (Exception e) {
			// A null docID throws inside the try and is returned unchanged as null.
			return docID;
		}
		
	}
}
