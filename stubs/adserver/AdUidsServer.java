package adserver;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the outside ad service that web.AdUidsFilter asks for the ad uids of a date.
 * Answers GET /sas/cookies/?d=DATE with the lines of the file DATE in the folder it is given
 * (text/plain), and 404 where there is no such file. Usage: AdUidsServer PORT FOLDER
 */
public class AdUidsServer {

	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/sas/cookies/", (HttpExchange ex) -> {
			String date = dateOf(ex.getRequestURI());
			File file = date == null ? null : new File(folder, date);
			if (file == null || !file.isFile()) {
				ex.sendResponseHeaders(404, -1);
			} else {
				byte[] body = Files.readAllBytes(file.toPath());
				ex.getResponseHeaders().set("Content-Type", "text/plain");
				ex.sendResponseHeaders(200, body.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			}
			ex.close();
		});
		server.start();
		return server;
	}

	static String dateOf(URI uri) {
		String query = uri.getQuery();
		if (query == null)
			return null;
		for (String pair : query.split("&")) {
			if (pair.startsWith("d="))
				return pair.substring(2);
		}
		return null;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]).getAbsoluteFile());
		System.out.println("Ad uid list stand-in on port " + server.getAddress().getPort() + ", serving " + args[1]);
	}
}
