package bravanor;

import java.io.Serializable;

/**
 * This is the interface this class must implement. It's a serializabe, since we should pass them around many times....
 * 
 *
 */
public interface OpCode extends Serializable {

	// IN: Array of Serializable with arity inCount
	// OUT: Array of Object with arity outCount
	public Object[] compute(Object[] values);

};
