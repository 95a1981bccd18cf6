/*
 * Hive aggregate that splits events into sessions per user. iterate compares each row with the
 * previous one held in curState and sets its uid, sessionId and dur. sList collects every such
 * row, and both partial and final results are that list. merge appends another partial list, so
 * rows must reach iterate ordered by user and time for the session numbering to hold.
 */
package test;

import java.util.ArrayList;

import org.apache.hadoop.hive.ql.exec.UDAF;
import org.apache.hadoop.hive.ql.exec.UDAFEvaluator;

public class UIDF extends UDAF{

	public static class State
	{
		String uid = "";
		long time;
		String ref;
		int sessionId;
		long dur;
	}
	
	public static class UifEvaluator implements UDAFEvaluator {
		State curState = new State();
		ArrayList<State> sList = new ArrayList<State>();
		/**
		 * Equals 1,800,000 and is compared against differences of time, so it means thirty minutes
		 * when time is in milliseconds.
		 */
		final static int SESSION_INTERVAL = 30*60*1000; 
		
		public void init()
		{
			curState = new State();
			sList = new ArrayList<State>();
		}
		
		public boolean iterate(String uid, long time, String ref)
		{
			State state = new State();
			state.time = time;
			state.ref = ref;
			// On the first call curState holds uid "" and time 0, so any non-empty uid starts a
			// new user at session 0.
			long interval = time - curState.time;
			if(!uid.equals(curState.uid))
			{
				state.uid = uid;
			}
			else if(interval > SESSION_INTERVAL)
			{
				state.sessionId = curState.sessionId+1;
				state.uid = curState.uid;
			}
			else
			{
				state.dur = interval;
				state.sessionId = curState.sessionId;
				state.uid = curState.uid;
			}
			
			sList.add(state);
			curState = state;
			return true;
		}
		
		public ArrayList<State> terminatePartial() 
		{
			return sList;			
		}
		
		public boolean merge(ArrayList<State> o)
		{
			sList.addAll(o);
			return true;
		}

		public ArrayList<State> terminate() 
		{
			return sList;
		}
	}

}
