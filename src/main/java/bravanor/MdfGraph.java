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
		cs = manager.cs;
	}

	public void add(Mdfi i) {
		graph.add(i);
	}

	/**
	 * Computes the graph on one input, sequentially, in a pool of its own.
	 */
	public Object compute(Object input) {
		MdfiPool pool = new MdfiPool();
		for (int i=0;i<graph.size();i++)
		{
			Mdfi m = graph.elementAt(i).mdfClone();
			if (i==0) m.storeToken(0, input);
			pool.insert(m);
		}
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
