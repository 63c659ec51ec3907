/*
 * Single-method interface through which any object is handed on by deliver.
 */
package bravanor;

public interface OutputManager 
{
	public void deliver(Object obj);
};
