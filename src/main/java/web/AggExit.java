/*
 * Counts how many inputs equal exactly 1, as an old-style Hive aggregate. iterate counts rows,
 * terminatePartial passes the partial count on, merge adds partial counts together and terminate
 * returns the total.
 */
package web;

import org.apache.hadoop.hive.ql.exec.NumericUDAF;
import org.apache.hadoop.hive.ql.exec.UDAFEvaluator;
import org.apache.hadoop.io.LongWritable;

public class AggExit extends NumericUDAF{
	public static class Evaluator implements UDAFEvaluator{
		private boolean mEmpty ;
		private long mSum;
		public Evaluator(){
			super();
			init();
		}
		 public void init ()
	     {
			 mSum = 0;
			 mEmpty = true;
	     }
		 
		 public boolean iterate(LongWritable o){
			 // Null and any value other than 1 are skipped, so inputs 1, 0, 1, null give 2.
			 if(o!=null&&o.get()==1){
				 mSum++;
				 mEmpty=false;
			 }
			 return true;
			 
		 }
		 
		 public LongWritable terminatePartial(){
			 return mEmpty?new LongWritable(0) : new LongWritable(mSum);
		 }
		 
		 public boolean merge(LongWritable o){
		      if (o != null)
		      {
		        mSum += o.get();
		        mEmpty = false;
		      }
		      return true;
	    	}
		 
		 public LongWritable terminate ()
	     {
	       return mEmpty ? new LongWritable(0) : new LongWritable(mSum);
	     }
	}
	
}
