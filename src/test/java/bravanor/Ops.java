package bravanor;

import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Small Computes for the tests; static, so that they serialize.
 */
public class Ops {

	public static class Inc extends Compute {
		public Object compute(Object o) { return (Integer)o+1; }
		public String toString() { return "inc"; }
	}

	public static class Twice extends Compute {
		public Object compute(Object o) { return (Integer)o*2; }
		public String toString() { return "twice"; }
	}

	/** Two inputs, one output. */
	public static class Sum extends Compute {
		public Object compute(Object o) { return o; }
		public Object[] compute(Object[] v) { return new Object[] { (Integer)v[0]+(Integer)v[1] }; }
	}

	/** The graph x -> (x+1)*2: instruction 0 (inc) feeds instruction 1 (twice), whose result is final. */
	public static MdfGraph incTwice(Manager m) {
		bravanor.util.mdfis first = new bravanor.util.mdfis(m, new Inc(), 0);
		first.addDest(1, 0);
		MdfGraph g = new MdfGraph(m);
		g.add(first.getMDFi());
		g.add(bravanor.util.mdfis.simpleMDFi(m, new Twice(), 1, Mdfi.NoInstrId));
		return g;
	}

	/** Starts a worker as its main does, and looks it up as a client does. */
	public static RemoteInterpreterInterface startWorker() throws Exception {
		RemoteInterpreter.main(new String[0]);
		return (RemoteInterpreterInterface) LocateRegistry.getRegistry(RemoteInterpreter.Port).lookup("bravaNorMDFWorker");
	}

	/** Collects the results a Manager delivers. */
	public static class Collect implements OutputManager {
		final List<Integer> results = Collections.synchronizedList(new ArrayList<Integer>());
		public void deliver(Object obj) { results.add((Integer)obj); }
		public List<Integer> sorted() { Collections.sort(results); return results; }
	}
}
