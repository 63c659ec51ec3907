/*
 * Checked exception that Mdfi.compute declares and that RemoteInterpreter.compute catches, turning
 * it into a null result.
 */
package bravanor;

public class OpCodeNotPresentException extends java.lang.Exception {

	public OpCodeNotPresentException() {
	}

	public OpCodeNotPresentException(String arg0) {
		super(arg0);
	}

	public OpCodeNotPresentException(Throwable arg0) {
		super(arg0);
	}

	public OpCodeNotPresentException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

}
