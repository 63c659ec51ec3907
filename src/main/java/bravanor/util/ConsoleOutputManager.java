package bravanor.util;

import bravanor.OutputManager;

import org.apache.log4j.Logger;

public class ConsoleOutputManager implements OutputManager{

	Logger log= Logger.getLogger(ConsoleOutputManager.class.getName());

    
    /**
     * Prints the result as println does, so a null result prints "null".
     */
    public void deliver(Object result) {
        log.debug("Delivering task: result");
        System.out.println(result);
        return;
    }

}
