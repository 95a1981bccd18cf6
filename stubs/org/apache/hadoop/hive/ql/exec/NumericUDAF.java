package org.apache.hadoop.hive.ql.exec;

/**
 * Stand-in for Hive's NumericUDAF, which Hive 4 no longer ships (web.AggExit extends it):
 * a UDAF whose evaluator methods are resolved by NumericUDAFEvaluatorResolver.
 */
public class NumericUDAF extends UDAF {

	public NumericUDAF() {
		setResolver(new NumericUDAFEvaluatorResolver(getClass()));
	}
}
