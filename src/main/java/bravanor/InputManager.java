/*
 * Supplies the tasks; Manager.compute calls next while hasNext returns true.
 */
package bravanor;

public interface InputManager 
{
	public Object next();

	public boolean hasNext();
};
