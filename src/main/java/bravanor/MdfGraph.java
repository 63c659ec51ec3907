package bravanor;

import java.io.Serializable;
import java.util.Vector;

/**
 * A graph of Mdfi; their opcodes are in the CodeStorage of the Manager that built them.
 * The first instruction takes the input at position 0, and the result goes to Mdfi.NoInstrId.
 */
public class MdfGraph implements Serializable {

	private static final long serialVersionUID = 1L;

	Vector<Mdfi> graph = new Vector<Mdfi>();
	CodeStorage cs = null;

	public MdfGraph(Manager manager) {
		this(manager.cs);
	}

	MdfGraph(CodeStorage cs) {
		this.cs = cs;
	}

	public void add(Mdfi i) {
		graph.add(i);
	}

	/**
	 * A copy for one task: the instructions and their destinations in graph gid, the input
	 * stored at position 0 of the first one.
	 */
	MdfGraph copy(int gid, Object input) {
		MdfGraph c = new MdfGraph(cs);
		for (Mdfi i : graph)
		{
			Mdfi m = i.mdfClone();
			m.setGraphId(gid);
			m.setDestGraphIds(gid);
			c.add(m);
		}
		c.graph.elementAt(0).storeToken(0, input);
		return c;
	}

	/**
	 * Computes the graph on one input, sequentially, in a pool of its own.
	 */
	public Object compute(Object input) {
		MdfiPool pool = new MdfiPool();
		pool.insert(copy(Mdfi.NoGraphId, input));
		try {
			while (true) {
				for (DestToken t : pool.getFireable().compute(cs))
				{
					if (t.getInstrId()==Mdfi.NoInstrId) return t.getValue();
					pool.putToken(t);
				}
			}
		} catch (NonFireableInstructionException e) {
			throw new RuntimeException(e);
		} catch (OpCodeNotPresentException e) {
			throw new RuntimeException(e);
		}
	}//compute

}
