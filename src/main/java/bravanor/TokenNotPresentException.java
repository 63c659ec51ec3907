/*
 * Checked exception thrown by Token.getValue when the token's presence bit is unset; its four
 * constructors pass their arguments straight to the matching Exception constructors.
 */
package bravanor;

public class TokenNotPresentException extends Exception {

    /** The serialVersionUID */
    private static final long serialVersionUID = 1L;

    public TokenNotPresentException() {
        super();
        
    }

    public TokenNotPresentException(String message) {
        super(message);
        
    }

    public TokenNotPresentException(String message, Throwable cause) {
        super(message, cause);
        
    }

    public TokenNotPresentException(Throwable cause) {
        super(cause);
        
    }

}
