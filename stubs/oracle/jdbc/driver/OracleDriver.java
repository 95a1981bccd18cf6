package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for Oracle's JDBC driver, which test.TextClass loads by this name. It accepts
 * jdbc:oracle: URLs and hands each connection on to the H2 database (in its Oracle mode) that the
 * system property oracle.stub.url names, so nothing goes to the host in the URL. The schema
 * web.d_uv_factor.sql is applied where the database lacks the table.
 */
public class OracleDriver implements Driver {

	public static final String URL_PROPERTY = "oracle.stub.url";
	public static final String DEFAULT_URL = "jdbc:h2:./target/oracle;MODE=Oracle";

	static {
		try {
			DriverManager.registerDriver(new OracleDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		// Unlike Oracle's driver, this ignores the user and password in info and connects to the
		// H2 url instead.
		Connection con = DriverManager.getConnection(System.getProperty(URL_PROPERTY, DEFAULT_URL));
		try (ResultSet rs = con.getMetaData().getTables(null, "WEB", "D_UV_FACTOR", null);
				Statement st = con.createStatement()) {
			if (!rs.next())
				st.execute("RUNSCRIPT FROM 'classpath:/web.d_uv_factor.sql'");
		}
		return con;
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith("jdbc:oracle:");
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
