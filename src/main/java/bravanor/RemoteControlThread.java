package bravanor;

import java.rmi.RemoteException;

/**
 * The remote twin of SeqControlThread: runs instructions from the pool on a worker until an
 * exception ends the thread.
 */
public class RemoteControlThread extends Thread {

	RemoteInterpreterInterface worker=null;
	MdfiPool pool=null;
	OutputManager osm=null;

	public RemoteControlThread(RemoteInterpreterInterface worker, MdfiPool pool, OutputManager osm) {
		this.worker=worker;
		this.pool=pool;
		this.osm=osm;
	}

	public void run() {
		try {
			while (true) {
				for (DestToken t : worker.compute(pool.getFireable())) {
					// tokens addressed to instruction -1 are final results
					if (t.getInstrId()==Mdfi.NoInstrId)
						osm.deliver(t.getValue());
					else
						pool.putToken(t);
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
