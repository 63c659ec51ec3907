package bravanor;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import org.apache.log4j.Logger;

/**
 * This thread should be spawned by main(). It keeps listening to the multicast group to answer
 * the discovery messages sent by the Manager tryng to survey the network looking for bravanor
 * workers.
 *
 *
 */
public class PresenceThread extends Thread {

	// This is the multicast address/port used in the
	// decovery packet...
	public static final String multicastGroup = "236.7.8.99";
	public static final int multicastPort = 54321;
	
	public static final String DISCOVERYMESSAGE = "bravanorDiscoveryMessage";

	public void run() {
		try {
			Logger log = Logger.getLogger(RemoteInterpreter.class.getName());
			log.debug("Started");

			MulticastSocket sock = new MulticastSocket(multicastPort);
			sock.joinGroup(InetAddress.getByName(multicastGroup));

			byte[] data = new byte[65535];
			DatagramPacket pkt = new DatagramPacket(data, data.length);

			log.debug("Entering the main loop");
			while (true) {
				sock.receive(pkt);
				log.debug("Received discvorey message from "
						+ pkt.getAddress().toString());

				String msg = new String(pkt.getData(), 0, pkt.getLength());
				log.debug("Message received is: >>" + msg + "<<");

				if (msg.compareTo(DISCOVERYMESSAGE) == 0) {
					String answer = InetAddress.getLocalHost().toString();
					pkt.setData(answer.getBytes());
					sock.send(pkt);
					pkt.setData(data);

					log.debug("Sent answer back to "
							+ pkt.getAddress().toString() + " = " + answer);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
