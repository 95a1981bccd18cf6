/*
 * Returns 1 for a non-empty uid and 0 for a null or empty one. The masked value "!!!" produced by
 * ValidUid therefore counts as 0.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class UserFilter extends UDF{
      public Integer evaluate(Text uid){
            if(uid == null || uid.getLength() == 0)
                  return 0;
            // uids starting with '$', '#' or '!' are not counted
            char c = uid.toString().charAt(0);
            if(c == '$')
                  return 0;
            if(c == '#')
                  return 0;
            if(c == '!')
                  return 0;
            return 1;
      }
}
