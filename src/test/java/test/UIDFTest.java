/*
 * A JUnit test of the UIDF aggregate evaluator, which turns one group's rows of uid, time and ref
 * into per-uid sessions. Two evaluators are filled, the first one's partial result is merged back
 * into it after init, and the second one's is merged too. terminate then returns States with a
 * session id and a duration for each row.
 */
package test;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class UIDFTest {

	/**
	 * Checks all five State fields of one output row.
	 */
	private static void assertState(UIDF.State s, String uid, long time, String ref, int sessionId, long dur) {
		assertEquals(uid, s.uid);
		assertEquals(time, s.time);
		assertEquals(ref, s.ref);
		assertEquals(sessionId, s.sessionId);
		assertEquals(dur, s.dur);
	}

	@Test
	public void rowsAreSplitIntoSessionsPerUid() {
		UIDF.UifEvaluator a = new UIDF.UifEvaluator();
		UIDF.UifEvaluator b = new UIDF.UifEvaluator();
		// A group left over in the evaluator is cleared by init.
		a.iterate("u0", 1, "r0");
		a.init();
		a.iterate("u1", 1000, "r1");
		a.iterate("u1", 2000, "r2");
		// This row comes 31 minutes (1,860,000 ms) after the previous one, which starts session 1
		// with duration 0.
		a.iterate("u1", 2000 + 31 * 60 * 1000, "r3");
		b.init();
		b.iterate("u2", 5000, "r4");
		// The partial is taken before init, which empties a so it can act as the merging side.
		ArrayList<UIDF.State> partial = a.terminatePartial();
		a.init();
		a.merge(partial);
		a.merge(b.terminatePartial());
		ArrayList<UIDF.State> rows = a.terminate();
		assertEquals(4, rows.size());
		assertState(rows.get(0), "u1", 1000, "r1", 0, 0);
		// The duration is the time since the uid's previous row in the same session: 2000 - 1000 =
		// 1000.
		assertState(rows.get(1), "u1", 2000, "r2", 0, 1000);
		assertState(rows.get(2), "u1", 2000 + 31 * 60 * 1000, "r3", 1, 0);
		// u2's single row opens its own session 0, so session ids count separately for each uid.
		assertState(rows.get(3), "u2", 5000, "r4", 0, 0);
	}
}
