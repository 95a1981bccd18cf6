/*
 * Sums o over the rows whose other flag is 1. Hive calls init, then iterate for each row, then
 * terminatePartial to emit a partial sum, merge to add partial sums, and terminate to produce the
 * final value.
 */
package wap;

import org.apache.hadoop.hive.ql.exec.UDAF;
import org.apache.hadoop.hive.ql.exec.UDAFEvaluator;

public class ValidPV extends UDAF {
        public static class Evaluator implements UDAFEvaluator {
           /**
            * Running total shared by iterate and merge; long addition wraps silently on overflow.
            */
           private long mSum;

           public void init() {
              mSum = 0;
           }

           /**
            * Only rows flagged with other == 1 and a non-null o contribute.
            */
           public boolean iterate(Long o, int other) {
              if(other == 1 && o != null) {
                  mSum += o;
              }
              return true;
           }

           /**
            * A partial result is just the running sum, so merge can add it directly.
            */
           public Long terminatePartial() {
              return mSum;
           }

           public boolean merge(Long o) {
              mSum += o;
              return true;
           }

           /**
            * A group with no qualifying rows yields 0, not null.
            */
           public Long terminate() {
              return mSum;
           }
        }
  }
