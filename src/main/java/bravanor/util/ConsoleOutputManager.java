package bravanor.util;

import bravanor.OutputManager;

import org.apache.log4j.Logger;

public class ConsoleOutputManager implements OutputManager{

	Logger log= Logger.getLogger(ConsoleOutputManager.class.getName());

    
    /**
     * Calls toString on the result, so a null result throws NullPointerException.
     */
    public void deliver(Object result) {
        log.debug("Delivering task: result");
        System.out.println(result.toString());
        return;
    }

    static Class classRef;
}
