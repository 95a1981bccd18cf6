package client;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.hadoop.hive.ql.exec.UDAF;
import org.apache.hadoop.hive.ql.exec.UDAFEvaluator;

/**
 * Builds a "#"-joined list of values per group. Duplicates and order are kept, except that the
 * source labels "None", "desktop", "direct", "outside" and "push" are dropped.
 */
public class ConcatEnd extends UDAF {

	/**
	 * This class is similar to UDAF's Evaluator.
	 */

	public static class ConcatUDAFEvaluator implements UDAFEvaluator {

		public static class PartialResult {
			/**
			 * "init" is the sentinel for an empty partial, so a real value equal to "init" is also
			 * discarded by filter.
			 */
			String result = "init";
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

			return result;
		}

		// 去掉init和空串，以及多余的#号
		public static String filter(String line) {
			String[] word = line.split("#");
			String newline = "";
			int i = 0;
			for (String w : word) {
				if (w.equals("init") || w.equals("")) {
					continue;
				} else {
					if (i == 0) {
						newline = w;
						i++;
					} else {
						newline = newline + "#" + w;
					}
				}
			}
			// 结果集中的字符串
			if ("".equals(newline))
				return "#";
			else
				return newline;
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
			
			// Created before the skip check, so a group holding only skipped values still ends
			// with a partial whose result is "init".
			if (null == partial) {
				partial = new PartialResult();
			}
			
			if("None".equals(concatValue)||"desktop".equals(concatValue)||"direct".equals(concatValue)||"outside".equals(concatValue)||"push".equals(concatValue)){
				return true;
			}

			// The first value replaces the sentinel; later values are appended after a "#", for
			// example "a", then "a#b".
			if ("init".equals(partial.result)) {
				partial.result = concatValue;
			} else {
				partial.result = partial.result.concat("#");
				partial.result = partial.result.concat(concatValue);
			}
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
			// Copies the other result, which may still be "init"; filter removes that at the end.
			if (null == partial) {
				partial = new PartialResult();
				partial.result = otherPartial.result;
			} else {
				if ("init".equals(otherPartial.result)) {
					return true;
				}
				partial.result = partial.result.concat("#");
				partial.result = partial.result.concat(otherPartial.result);
			}

			return true;
		}

		/**
		 * Called when Hive needs the final aggregation result.
		 */
		// 过滤init和空串，去掉开头和结尾的#
		public String terminate() {
			if (partial == null || "init".equals(partial.result) || "".equals(partial.result)) {
				return "#";
			} else {
				// filter drops "init" tokens and empty segments, for example "init#a##b" becomes
				// "a#b", and returns "#" if nothing is left.
				return filter(partial.result);
			}

		}
	}

}
