/*
 * Supplies a countdown of Integer inputs from the starting count down to 1, then null once
 * exhausted; hasNext tells whether next will still return a value.
 */
package bravanor.util;

import bravanor.InputManager;

import org.apache.log4j.Logger;

public class IntegerStreamInputManager implements InputManager{
    
    private int howMuch;
    private Logger log= Logger.getLogger(IntegerStreamInputManager.class.getName());

    public IntegerStreamInputManager(int s) {
        super();
        howMuch=s;
    }

    public Object next() {

        if (howMuch>0){
            log.debug("delivered input task : "+howMuch);
            // Post-decrement returns the current count first, so starting at 3 yields 3, 2, 1 and
            // then null.
            return new Integer(howMuch--);
        }
        else{ 
            return null;
        }
    }

    /**
     * A count of zero or less ends the stream, as next() then returns null.
     */
    public boolean hasNext(){
        if (howMuch<=0)
            return false;
        else
            return true;
    }
    
}
