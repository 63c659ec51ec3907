/*
 * Declares an empty public class with no fields or methods.
 */
package bravanor;

public class usrMdfi {
	
}
