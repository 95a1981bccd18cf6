/*
 * Checks that AdUidsFilter answers "true" or "false" for whether a uid is on a date's list, by
 * serving that list from a local HTTP server that the JVM-wide proxy properties route the filter's
 * requests to.
 */
package web;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import adserver.AdUidsServer;

public class AdUidsFilterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void answersWhetherTheUidIsOnTheDatesList() throws Exception {
		File folder = tmp.getRoot();
		// The server answers a date's request with the lines of the file named by that date, so u1
		// and u3 are listed and u2 is not.
		Files.write(new File(folder, "20261212").toPath(), "u1\nu3\n".getBytes(StandardCharsets.UTF_8));
		// Port 0 lets the system pick a free port, which is read back from the server's address on
		// the next lines.
		HttpServer server = AdUidsServer.start(0, folder);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			AdUidsFilter filter = new AdUidsFilter();
			assertEquals("true", filter.evaluate("u1", "20261212"));
			assertEquals("false", filter.evaluate("u2", "20261212"));
		} finally {
			// Clearing the proxy properties and stopping the server in finally keeps later tests
			// in the same JVM from being routed here.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}
}
