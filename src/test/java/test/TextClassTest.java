/*
 * A JUnit test that runs TextClass.main against a throwaway H2 database in Oracle mode and then
 * reads back the table it fills. The test writes a two-line tab-separated factor file to a fixed
 * path, and points the system property named by OracleDriver.URL_PROPERTY at the H2 URL while main
 * runs. It then expects table web.d_uv_factor to hold one row per file line.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.jdbc.driver.OracleDriver;

public class TextClassTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void loadsTheFactorFileIntoTheTable() throws Exception {
		// The database lives under the temporary folder, so each run starts with no rows.
		String url = "jdbc:h2:" + tmp.getRoot().getAbsolutePath() + "/db;MODE=Oracle";
		// main is expected to read this exact path, so the test creates its parent directory
		// first.
		File factor = new File("E:/factor");
		factor.getParentFile().mkdirs();
		// Each line holds a factor and a date separated by a tab, and these become the two columns
		// checked below.
		Files.write(factor.toPath(), "0.85\t2026-12-01\n0.9\t2026-12-02\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty(OracleDriver.URL_PROPERTY, url);
		try {
			TextClass.main(new String[0]);
		} finally {
			// The property, file and directory are removed in the finally block, so they go away
			// even when main throws.
			System.clearProperty(OracleDriver.URL_PROPERTY);
			factor.delete();
			factor.getParentFile().delete();
		}
		try (Connection con = DriverManager.getConnection(url);
				ResultSet rs = con.createStatement().executeQuery("SELECT factor, tm FROM web.d_uv_factor ORDER BY tm")) {
			rs.next();
			assertEquals("0.85", rs.getString(1));
			assertEquals("2026-12-01", rs.getString(2));
			rs.next();
			assertEquals("0.9", rs.getString(1));
			assertEquals("2026-12-02", rs.getString(2));
			// Exactly two rows are expected, one per line of the file.
			assertFalse(rs.next());
		}
	}
}
