/*
 * Declares an entry point with an empty body, so running it does nothing.
 */
package test;

public class TestUDF {

	public static void main(String[] args) {
	}

}
