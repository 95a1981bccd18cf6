/*
 * Loads tab-separated lines from a local file into an Oracle table over JDBC. Each line's first
 * two fields fill the insert's two parameters, and the statement runs once per line. A single
 * commit follows the loop.
 */
package test;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Scanner;

public class TextClass {

	public static void main(String[] args) throws Exception{
		String driverClass = "oracle.jdbc.driver.OracleDriver";
		Class.forName(driverClass);
		// The login and password come from the oracle.user and oracle.password system properties.
		Connection con = DriverManager.getConnection("jdbc:oracle:thin:@oracle-db.example:1521:orcl",System.getProperty("oracle.user"),System.getProperty("oracle.password"));
		PreparedStatement st = con.prepareStatement("insert into web.d_uv_factor(factor,tm) values(?,?)");
		Scanner sc = new Scanner(new File("E://factor"));
		while(sc.hasNext())
		{
			// A line without a tab makes s[1] throw, which ends the run before the commit.
			String[] s =sc.nextLine().split("\t");
			System.out.println(s);
			st.setString(1, s[0]);
			st.setString(2, s[1]);
			st.execute();
		}
		con.commit();
	}

}
