/*
 * Returns the first one to three "-"-separated parts of a category for levels 1 to 3. For example,
 * "a-b-c" at level 2 gives "a-b". Too few parts or any other level gives "#".
 */
package media;

import org.apache.hadoop.hive.ql.exec.UDF;


public class MakeCatNew extends UDF{
	public String evaluate(String cat,int level){
		if( null == cat || cat == "#")
			return "#";
		String[] catArr=cat.split("-");
		if(level==1)		return catArr[0];
		else if(level == 2 && catArr.length >= 2)
			return catArr[0]+"-"+catArr[1];
		else if(level == 3 && catArr.length >= 3)
			return catArr[0]+"-"+catArr[1]+"-"+catArr[2];
		return "#";
	}

}
