/*
 * Returns one "|"-separated field of a URL-decoded reference string, chosen by the model index.
 */
package client;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.hadoop.hive.ql.exec.UDF;

public class GetRefTypeField extends UDF{
	static final ArrayList<String> normalList=new ArrayList<String>();
	static final ArrayList<String> subList=new ArrayList<String>();
	static{
		normalList.add("editor");
		normalList.add("jppool");
		normalList.add("ai");
		
		subList.add("bigpicPool");
		subList.add("videoCmppEditor");
	}
	

public String evaluate(String reftype,int model){
	
	if(reftype==null)
	{
		return "other";
	}
	
	try {
		String [] reftypes = URLDecoder.decode(reftype).split("\\|");
		// The field at index model must exist; model 2 needs at least three fields.
		if(reftypes.length < (model+1))
			return "other";
		// Fields 0 and 2 are returned only when listed, and field 1 as it stands. For example,
		// "ai|x|bigpicPool" gives "ai", "x" and "bigpicPool" for models 0, 1 and 2. Other models
		// give "other".
		if(model==0)
		{
			if(normalList.contains(reftypes[0]))
			return reftypes[0];
			return "other";
			
		}
		else if(model==1)
		{
			return reftypes[1];
		}
		else if(model==2)
		{
			if(subList.contains(reftypes[2]))
				return reftypes[2];
			return "other";
		}
	} catch (Exception e) {
		return "other";
	}
	return "other";
}

	
}
