/*
 * Acts as the client-side RMI proxy for RemoteInterpreterInterface. A static block looks up the
 * three interface Method objects once when the class loads. Each call passes its arguments, the
 * matching Method and a fixed long to ref.invoke, then casts the returned object. Runtime and
 * remote exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package bravanor;

import java.rmi.Remote;

public final class RemoteInterpreter_Stub
    extends java.rmi.server.RemoteStub
    implements RemoteInterpreterInterface, Remote
{
	private static final long serialVersionUID = 2;
	
    private static java.lang.reflect.Method $method_compute_0;
    private static java.lang.reflect.Method $method_getStats_1;
    private static java.lang.reflect.Method $method_setProgram_2;
    
    static {
	try {
	    $method_compute_0 = RemoteInterpreterInterface.class.getMethod("compute", new java.lang.Class[] {Mdfi.class});
	    $method_getStats_1 = RemoteInterpreterInterface.class.getMethod("getStats", new java.lang.Class[] {});
	    $method_setProgram_2 = RemoteInterpreterInterface.class.getMethod("setProgram", new java.lang.Class[] {CodeStorage.class});
	} catch (java.lang.NoSuchMethodException e) {
	    // A missing interface method stops class loading with NoSuchMethodError instead of failing
	    // on a later call.
	    throw new java.lang.NoSuchMethodError(
		"stub class initialization failed");
	}
    }

    // constructors
    public RemoteInterpreter_Stub(java.rmi.server.RemoteRef ref) {
	// The remote reference kept by RemoteStub carries every invocation.
	super(ref);
    }

    // methods from remote interfaces

    // implementation of compute(Mdfi)
    public DestToken[] compute(bravanor.Mdfi $param_Mdfi_1)
    	throws java.rmi.RemoteException {
	try {
	    // The result is cast to DestToken[], so any other type returned throws ClassCastException.
	    Object $result = ref.invoke(this, $method_compute_0, new java.lang.Object[] {$param_Mdfi_1}, -461940992322252664L);
	    return (DestToken[]) $result;
	} catch (java.lang.RuntimeException e) {
        throw e;
    } catch (java.rmi.RemoteException e) {
            throw e;
    } catch (java.lang.Exception e) {
        // Checked exceptions not declared by the interface are wrapped, because only
        // RemoteException may leave these methods.
        throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
    }

    // implementation of getStats()
    public bravanor.Stats getStats()
	throws java.rmi.RemoteException
    {
	try {
	    // No arguments are sent, so null stands for the parameter array.
	    Object $result = ref.invoke(this, $method_getStats_1, null, -2250810063616857711L);
	    return ((bravanor.Stats) $result);
	} catch (java.lang.RuntimeException e) {
        throw e;
    } catch (java.rmi.RemoteException e) {
        throw e;
    } catch (java.lang.Exception e) {
        throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
    }

    // implementation of setProgram(CodeStorage)
    public void setProgram(bravanor.CodeStorage $param_CodeStorage_1)
	throws java.rmi.RemoteException
    {
	try {
	    // setProgram returns nothing, so the invoke result is discarded.
	    ref.invoke(this, $method_setProgram_2, new java.lang.Object[] {$param_CodeStorage_1}, 400550504213792101L);
	} catch (java.lang.RuntimeException e) {
        throw e;
    } catch (java.rmi.RemoteException e) {
        throw e;
    } catch (java.lang.Exception e) {
        throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
    }
}
