/*
 * Hive aggregate that returns the pub value paired with the smallest time in a group. Rows feed
 * iterate, partial states are combined by merge, and terminate reads the winning pub.
 */
package client;

import org.apache.hadoop.hive.ql.exec.UDAF;
import org.apache.hadoop.hive.ql.exec.UDAFEvaluator;

public class GetNewUserPub extends UDAF {
	public static class ConcatUDAFEvaluator implements UDAFEvaluator {
		public static class PartialResult {
			/**
			 * The starting time acts as a ceiling. A pair replaces the state only with a strictly
			 * smaller time, so on ties the pair seen first is kept; (1500,"a") then (1400,"b")
			 * gives "b".
			 */
			long time = 2000000000;
			String pub = "#";

			public void set(long time, String pub) {
				if (this.time > time) {
					this.time = time;
					this.pub = pub;
				}
			}

			public void setpub(String pub) {
				this.pub = pub;
			}
		}
		private PartialResult partial;

		public void init() {
			partial = null;
		}

		public boolean iterate(long time, String pub) {
			if (pub == null) {
				return true;
			}
			if (partial == null) {
				// The first non-null pub is stored even if its time never falls below the ceiling,
				// so such a group still returns a pub.
				partial = new PartialResult();
				if (pub != null)
					partial.setpub(pub);
			}
			if (time != 2000000000 && pub != null)
				partial.set(time, pub);
			return true;
		}

		public PartialResult terminatePartial() {
			return partial;
		}

		public boolean merge(PartialResult other) {
			if (other == null) {
				return true;
			}
			if (partial == null) {
				partial = new PartialResult();
				// A fresh state in merge takes the other pub first, for the same reason as in
				// iterate.
				partial.setpub(other.pub);
			}
			partial.set(other.time, other.pub);
			return true;
		}

		public String terminate() {
			 // A group with no non-null pub gives "#".
			 if (partial == null)
				 return "#";
			 return partial.pub;
		}
	}
}
