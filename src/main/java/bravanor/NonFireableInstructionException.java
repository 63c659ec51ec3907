package bravanor;

/**
 * This class is used to signal that one of the following happened:
 * 
 * - a try was made to compute a non fireable instruction 
 * - de-referencing a not-present token
 * 
 *
 */
public class NonFireableInstructionException extends java.lang.Exception {

	public NonFireableInstructionException() {
	}

	public NonFireableInstructionException(String arg0) {
		super(arg0);
	}

	public NonFireableInstructionException(Throwable arg0) {
		super(arg0);
	}

	public NonFireableInstructionException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

}
