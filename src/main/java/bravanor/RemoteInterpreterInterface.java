/*
 * Declares the remote operations a worker offers: installing a program, computing one instruction
 * and reporting statistics.
 */
package bravanor;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteInterpreterInterface extends Remote {

	
	public void setProgram(CodeStorage ccs) throws RemoteException;
	
	public DestToken []compute(Mdfi instr) throws RemoteException;

	public Stats getStats() throws RemoteException;

}
