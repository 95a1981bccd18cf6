package wap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class UserFilter extends UDF{
      public Integer evaluate(Text uid){
            if(uid == null || uid.getLength() == 0)
                  return 0;
            // uids starting with '$', '#' or '!' are not counted
            int c = (uid.toString().charAt(0));
            // 36, 35 and 33 are the code points for these characters.
            if(c == 36)
                  return 0;
            if(c == 35)
                  return 0;
            if(c == 33)
                  return 0;
            return 1;
      }
}
