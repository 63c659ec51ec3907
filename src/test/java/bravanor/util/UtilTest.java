/*
 * Checks edge cases of the util managers: a stream built with -2 is empty from the start, and a
 * null result prints as null.
 */
package bravanor.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UtilTest {

	@Test
	public void streamEndsWhenNextHasNothingLeft() {
		IntegerStreamInputManager in = new IntegerStreamInputManager(-2);
		assertFalse(in.hasNext());
		assertNull(in.next());
	}

	@Test
	public void consolePrintsANullResult() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is restored in finally, so later tests print normally even if deliver throws.
		System.setOut(new PrintStream(printed));
		try {
			new ConsoleOutputManager().deliver(null);
		} finally {
			System.setOut(out);
		}
		assertEquals("null", printed.toString().trim());
	}
}
