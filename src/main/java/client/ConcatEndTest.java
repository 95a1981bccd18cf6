package client;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.hadoop.hive.ql.exec.UDAF;
import org.apache.hadoop.hive.ql.exec.UDAFEvaluator;

/**
 * Unlike ConcatEnd, this removes duplicates through a HashSet, so the output order is not defined.
 */
public class ConcatEndTest extends UDAF {

	/**
	 * This class is similar to UDAF's Evaluator.
	 */

	public static class ConcatUDAFEvaluator implements UDAFEvaluator {

		public static class PartialResult {
			String result;
		}

		private PartialResult partial;

		public static String rescheduling(PartialResult partial) {
			// 使用set()去重
			Set<String> s = new HashSet<String>();
			String result = null;
			String[] word = partial.result.split("#");
			for (String w : word) {
				s.add(w);
			}
			// 第一条不加#
			Iterator<String> it = s.iterator();
			int i = 0;
			while (it.hasNext()) {
				if (i == 0)
					result = it.next();
				else {
					result = result + "#" + it.next();
				}
				i++;
			}
			// The cleanup steps below handle the empty tokens that the set may contain.
			s.clear();
			// 去掉多余的#和开头的#
			result = result.trim();
			// String.replace changes every "##" pair in one pass, but "###" becomes "##". The
			// leading "#" comes from an empty token placed first.
			if (result.contains("##"))
				result = result.replace("##", "#");
			if (result.startsWith("#"))
				result = (String) result.subSequence(1, result.length());
			if (result == null || "".equals(result))
				result = "#";
			return result;

		}

		public ConcatUDAFEvaluator() {
			super();
		}

		public void init() {
			partial = null;
		}

		/**
		 * This function is called every time there is a new value to be
		 * aggregated.
		 *
		 * @return true if the new value was processed successfuly, false
		 *         otherwise
		 */
		public boolean iterate(String concatValue) {
			if (null == concatValue) {
				return true;
			}

			if (null == partial) {
				partial = new PartialResult();
				// An empty string marks the empty state; a length check then decides whether a "#"
				// separator is needed.
				partial.result = new String("");
			}

			if ("None".equals(concatValue) || "desktop".equals(concatValue)
					|| "direct".equals(concatValue)
					|| "outside".equals(concatValue) || "push".equals(concatValue)) {
				return true;
			}

			
			if (partial.result.length() > 0) {
				partial.result = partial.result.concat("#");
			}
			partial.result = partial.result.concat(concatValue);

			return true;
		}

		/**
		 * Called when Hive wants to partially aggregate values.
		 */
		public PartialResult terminatePartial() {
			return partial;
		}

		/**
		 * Called when Hive decides to combine one partial aggregation with
		 * another.
		 */
		public boolean merge(PartialResult otherPartial) {
			if (null == otherPartial) {
				return true;
			}
			if (null == partial) {
				partial = new PartialResult();
				partial.result = new String(otherPartial.result);
			} else {
				// If the incoming partial is empty, a trailing "#" is left behind; rescheduling
				// absorbs the resulting empty token.
				if (partial.result.length() > 0) {
					partial.result = partial.result.concat("#");
				}
				partial.result = partial.result.concat(otherPartial.result);
			}

			return true;
		}

		/**
		 * Called when Hive needs the final aggregation result.
		 */
		// 调用rescheduling去重并去掉多余的#
		public String terminate() {
			if (partial == null)
				return "#";
			return rescheduling(partial);

		}
	}

}
