/*
 * Starts a worker once for the class and checks it through its remote interface: it computes only
 * after setProgram, it sets its context class loader, and it answers UDP discovery messages.
 */
package bravanor;

import static org.junit.Assert.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URLClassLoader;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs in .ci/run's network namespace: the worker answers discovery on loopback.
 */
public class RemoteInterpreterTest {

	static RemoteInterpreterInterface worker;

	@BeforeClass
	public static void startWorker() throws Exception {
		worker = Ops.startWorker();
	}

	@Test
	public void computesWithTheProgramItWasGiven() throws Exception {
		Manager m = new Manager(null, null, null);
		Mdfi i = bravanor.util.mdfis.simpleMDFi(m, new Ops.Inc(), 0, Mdfi.NoInstrId);
		i.storeToken(0, 41);
		// No program has been set yet, and compute is expected to return null rather than throw.
		assertNull(worker.compute(i));

		worker.setProgram(m.cs);
		DestToken[] out = worker.compute(i);
		assertEquals(42, out[0].getValue());
		assertEquals(Mdfi.NoInstrId, out[0].getInstrId());
		// Only the call that computed is counted, not the earlier one that returned null.
		assertEquals(1, worker.getStats().getMdfiNo());
	}

	@Test
	public void fetchesRemoteCodeOverHttps() throws Exception {
		// Constructing a RemoteInterpreter is expected to give the current thread a context loader
		// whose first URL uses https.
		new RemoteInterpreter();
		URLClassLoader loader = (URLClassLoader) Thread.currentThread().getContextClassLoader();
		assertEquals("https", loader.getURLs()[0].getProtocol());
	}

	/** The answer to msg, or null when none comes within half a second. */
	static String ask(DatagramSocket sock, String msg) throws Exception {
		// Sends to the same multicast group and port that the Manager's discovery uses.
		sock.send(new DatagramPacket(msg.getBytes(), msg.length(),
				InetAddress.getByName(PresenceThread.multicastGroup), PresenceThread.multicastPort));
		DatagramPacket answer = new DatagramPacket(new byte[1000], 1000);
		try {
			sock.receive(answer);
		} catch (SocketTimeoutException e) {
			return null;
		}
		// Decodes only the received length, not the whole 1000-byte buffer.
		return new String(answer.getData(), 0, answer.getLength());
	}

	@Test
	public void answersEveryDiscoveryMessageAndNothingElse() throws Exception {
		DatagramSocket sock = new DatagramSocket();
		sock.setSoTimeout(500);
		// The expected answer is the local host's InetAddress.toString form, name and address.
		String host = InetAddress.getLocalHost().toString();
		String first = null;
		for (int i = 0; first == null && i < 10; i++) // the presence thread may still be joining
			first = ask(sock, PresenceThread.DISCOVERYMESSAGE);
		assertEquals(host, first);
		assertEquals(host, ask(sock, PresenceThread.DISCOVERYMESSAGE));
		// Any text other than the discovery message must get no answer within the half-second
		// timeout.
		assertNull(ask(sock, "bravanorSomethingElse"));
		sock.close();
	}
}
