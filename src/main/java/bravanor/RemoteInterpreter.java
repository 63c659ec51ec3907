/*
 * Runs a worker process reached through RMI. main picks the port, prints host and JVM details,
 * creates a registry in this process, binds a RemoteInterpreter under a fixed name and starts
 * PresenceThread. Clients must call setProgram before compute, because compute returns null while
 * no CodeStorage is set. Each successful compute is timed, and the running totals feed getStats.
 */
package bravanor;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.rmi.AccessException;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.apache.log4j.Logger;

public class RemoteInterpreter extends UnicastRemoteObject implements RemoteInterpreterInterface  {

	/**
	 * Assigned in the constructor; main logs only after the worker has been created.
	 */
	static Logger log=null;
	private static final long serialVersionUID = 1L;

	public static final int Port = 12460;

	/**
	 * Stays null until setProgram supplies the code storage used to look up opcodes.
	 */
	CodeStorage cs = null;
	// NOTE: these are not protected by mutual exclusion...
	int mdfiCount;
	long timeCompute;
	long maxTimeCompute, minTimeCompute;
	/**
	 * Marks that no instruction has been timed yet, so the next one sets both min and max.
	 */
	boolean firstTime;

	/**
	 * Resets the counters and installs a URLClassLoader, with the previous context loader as
	 * parent, as the context class loader of the constructing thread. If the URL is malformed, the
	 * context loader is set to null.
	 */
	protected RemoteInterpreter() throws RemoteException {
		log=Logger.getLogger(RemoteInterpreter.class.getName());
		mdfiCount = 0;
		timeCompute = 0;
		firstTime = true;
		
		log.info("Created remote interpreter");

		// remote code base appended to the context class loader
String url = "https://codebase.example/worker/Bravanor/";
				ClassLoader parentLoader=Thread.currentThread().getContextClassLoader();
				ClassLoader urlClassLoader=null;

try {
	urlClassLoader = URLClassLoader.newInstance(new URL[] {new URL(url)}, parentLoader);
} catch (MalformedURLException e) {
	log.warn(e+" while setting classloader in RemoteInterpreter");
	e.printStackTrace();
}
				Thread.currentThread().setContextClassLoader(urlClassLoader);
		
		log.info("url classloader appended");

	} // constructor
	
	/* (non-Javadoc)
	 * @see bravanor.RemoteInterperterInterface#setProgram(bravanor.CodeStorage)
	 */
	public void setProgram(CodeStorage ccs) throws RemoteException {
		try {

			// Installing a program also resets every statistic.
			cs=ccs;
			log.info("CodeStorage initiated");
			
			mdfiCount = 0;
			timeCompute = 0;
			firstTime = true;
		
		} catch (Exception e) {
			log.warn("Exception "+e+" while loading code");
			e.printStackTrace();
		}
		
	}

	/* (non-Javadoc)
	 * @see bravanor.RemoteInterperterInterface#getStats()
	 */
	public Stats getStats() {
		Stats s = new Stats();
		s.setMdfiNo( mdfiCount );
		// The average uses integer division: 25 ms over 4 instructions gives 6. A zero count gives
		// 0 instead of dividing by zero.
		s.setAverageTaskTc( mdfiCount == 0 ? 0 : timeCompute/mdfiCount );
		// Min and max stay 0 until the first successful compute.
		s.setMinTimeCompute( minTimeCompute );
		s.setMaxTimeCompute( maxTimeCompute );
		try {
			s.setWorkerName( InetAddress.getLocalHost().getHostName() );
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return s;
	}

	
	/* (non-Javadoc)
	 * @see bravanor.RemoteInterperterInterface#compute(bravanor.Mdfi)
	 */
	public DestToken []compute(Mdfi i) throws RemoteException {

		// Instruction arrives as a serialized copy; its output tokens are sent back the same way.
		if (cs==null) 
		{
			log.error("compute request with null codestorage");
			return null;
		}
		
		DestToken result[]=null;
		
		try {
			log.info("going to compute:"+i);
			
			long t0 = System.currentTimeMillis();
			result=i.compute(cs);
			long t1 = System.currentTimeMillis();
			
			// When the end reading is below the start reading, elapsed time is taken as
			// Long.MAX_VALUE minus t0 plus t1.
			long t = ( t1 >= t0 ? t1 - t0 : (Long.MAX_VALUE - t0 + t1 ));
			timeCompute += t;
			
			if( firstTime ) {
				maxTimeCompute = t;
				minTimeCompute = t;
				firstTime = false;
			} else {
				if( t > maxTimeCompute )
					maxTimeCompute = t;
				if( t < minTimeCompute )
					minTimeCompute = t;
			}
			// Only computes that complete are counted, since any exception skips this line.
			mdfiCount++;
		} catch (NonFireableInstructionException e) {
			e.printStackTrace();
			result=null;
		} catch (OpCodeNotPresentException e) {
			e.printStackTrace();
			result=null;		
		}catch(Exception e) {
			log.warn("Exception "+e+" while computing mdfi");
			// If i.compute itself threw, result is still null here.
			e.printStackTrace();
		}
		
		return result;
	}


	public static void main(String[] args) throws RemoteException {

		/**
		 * We parse the port number... 
		 */
		int port;
		// The first argument is a port unless it is "-security", so with "-security" the default
		// port is used. A non-numeric argument makes parseInt throw.
		if (args.length!=0 && !args[0].equals("-security"))
			port=Integer.parseInt(args[0]);
		else 
			port=Port;
		
		/**
		 * Print information regarding Java and OS
		 */
		System.out.println("==========================================\n");
		try {
			System.out.println("Working on host: " +
					InetAddress.getLocalHost());
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		
		System.out.println("JRE Version:          " +
				System.getProperty( "java.version" ));
		System.out.println( "OS Information:       " +
				System.getProperty( "os.name" ) + " " +
				System.getProperty( "os.version" ) + " " +
				System.getProperty( "os.arch" ));
		System.out.println( "User Login:           " +
				System.getProperty( "user.name" ));
		System.out.println("==========================================\n");
		/**
		 * Now let's start with the bravanor worker...
		 */
		if( System.getProperty("java.version").compareTo( "1.5" ) < 0 ) {
			// The comparison is on strings character by character: "1.4.2" is below "1.5" and
			// exits, while "1.8.0" and "11" pass, since '1' sorts after '.'.
			System.err.println("!!!WARNING: Use JDK version 1.5 or higher!!!");
			System.exit( -1 );
		}
		/**
		 * If user passes the argument "-security" then we need to set up
		 * a RMI security manager
		 */
		if( args.length != 0 && args[0].equals("-security")) {
			RMISecurityManager rmiSM = new RMISecurityManager();
			System.setSecurityManager(rmiSM);
		}

		RemoteInterpreterInterface worker = new RemoteInterpreter();
		log.info("Worker created ..");
		
		Registry reg = null;
		try {
			reg = LocateRegistry.createRegistry( port );
		} catch (RemoteException e) {
			e.printStackTrace();
			// Failing to create the registry ends the process; a failed rebind below is only
			// printed and startup continues.
			System.exit( -1 );
		}
		log.info("Register created on port "+port);
		try {
			String workerName = "bravaNorMDFWorker";
			reg.rebind( workerName, worker );
		} catch (AccessException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		log.info("bravanor Worker registered ...");

		PresenceThread pt = new PresenceThread();
		// The presence thread is not made a daemon, so the process keeps running after main
		// returns.
		pt.start();
		log.info("Presence thread started ...");

	} // main

}
