package bravanor;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.rmi.NotBoundException;
import java.rmi.registry.LocateRegistry;
import java.util.Vector;

import org.apache.log4j.Logger;

import bravanor.util.mdfis;

/**
 * Runs a program on every task of an InputManager, on the bravanor workers that answer its
 * discovery message or, when none does, locally, and hands each result to an OutputManager.
 */
public class Manager {

	CodeStorage cs = new CodeStorage();
	InputManager in = null;
	OutputManager out = null;
	Contract contract = null;
	int delivered = 0;
	Logger log = Logger.getLogger(Manager.class.getName());

	public Manager(InputManager in, OutputManager out, Contract contract) {
		this.in = in;
		this.out = out;
		this.contract = contract;
	}

	public int storeOpCode(Compute op) {
		return cs.storeOpCode(op);
	}

	/**
	 * Returns once the result of each task has been handed to the OutputManager.
	 */
	public void compute(Compute program) throws IOException, NotBoundException, InterruptedException {
		MdfGraph graph;
		if (program instanceof ParCompute)
			graph = ((ParCompute) program).getMdfGraph();
		else {
			graph = new MdfGraph(this);
			graph.add(mdfis.simpleMDFi(this, program, 0, Mdfi.NoInstrId));
		}

		delivered = 0;
		OutputManager counting = new OutputManager() {
			public void deliver(Object obj) {
				out.deliver(obj);
				synchronized (Manager.this) {
					delivered++;
					Manager.this.notifyAll();
				}
			}
		};

		MdfiPool pool = new MdfiPool();
		Vector<RemoteInterpreterInterface> workers = discover(((ParDegree) contract).getParDegree());
		Vector<Thread> threads = new Vector<Thread>();
		for (RemoteInterpreterInterface w : workers) {
			w.setProgram(graph.cs);
			threads.add(new RemoteControlThread(w, pool, counting));
		}
		if (workers.isEmpty())
			threads.add(new SeqControlThread(graph.cs, pool, counting));
		// they wait in the pool forever
		for (Thread t : threads) {
			t.setDaemon(true);
			t.start();
		}

		int tasks = 0;
		while (in.hasNext())
			pool.insert(graph.copy(tasks++, in.next()));

		synchronized (this) {
			while (delivered < tasks)
				wait();
		}
		for (RemoteInterpreterInterface w : workers)
			log.info(w.getStats());
	}//compute

	/**
	 * Sends the discovery message and looks up the workers that answer within about a second,
	 * at most max of them.
	 */
	Vector<RemoteInterpreterInterface> discover(int max) throws IOException, NotBoundException {
		Vector<RemoteInterpreterInterface> workers = new Vector<RemoteInterpreterInterface>();
		DatagramSocket sock = new DatagramSocket();
		sock.setSoTimeout(1000);
		byte[] msg = PresenceThread.DISCOVERYMESSAGE.getBytes();
		sock.send(new DatagramPacket(msg, msg.length,
				InetAddress.getByName(PresenceThread.multicastGroup), PresenceThread.multicastPort));
		try {
			while (workers.size() < max) {
				DatagramPacket answer = new DatagramPacket(new byte[1000], 1000);
				sock.receive(answer);
				log.info("Worker found on "+answer.getAddress());
				workers.add((RemoteInterpreterInterface) LocateRegistry.getRegistry(
						answer.getAddress().getHostAddress(), RemoteInterpreter.Port).lookup("bravaNorMDFWorker"));
			}
		} catch (SocketTimeoutException e) {
			// no more answers
		}
		sock.close();
		return workers;
	}

}
