/*
 * Stores instructions keyed by the text of their instruction-id and graph-id tag, together with a
 * list of tags whose instructions are fireable. Producers add instructions with insert and route
 * tokens with putToken. Consumers block in getFireable until a tag is queued, then remove that
 * instruction from the map. Every method synchronizes on the pool, and waiting callers are woken
 * by notifyAll after inserts and after tokens that leave an instruction fireable.
 */
package bravanor;

import java.util.HashMap;
import java.util.Vector;

import org.apache.log4j.Logger;

public class MdfiPool {
	public final boolean debug=false;
	HashMap<String, Mdfi> pool=null;
	/**
	 * Tags are appended at the end and taken from index 0, so fireable instructions leave in
	 * arrival order.
	 */
	Vector<String> fireableInstructions=null;
	Logger log=null;

	public MdfiPool() {
		pool=new HashMap<String, Mdfi>();
		fireableInstructions=new Vector<String>();
		log=Logger.getLogger(MdfiPool.class.getName());

	}//MdfiPool costr
	
	synchronized public void insert(Mdfi i)
	{
		InstructionTag tag=new InstructionTag(i.instrId,i.graphId);
		
		// An instruction with the same tag as one already held replaces it in the map.
		pool.put(tag.toString(),i);
		
		if (i.isFireable()) fireableInstructions.add(tag.toString());
		
		notifyAll();//need to catch timeout?
	}
	
	synchronized public void insert(MdfGraph g)
	{

		for (int i=0;i<g.graph.size();i++)
		{
			Mdfi m=g.graph.elementAt(i);
			
			InstructionTag tag=new InstructionTag(m.instrId,m.graphId);
			
			pool.put(tag.toString(),m);
			
			if (m.isFireable()) fireableInstructions.add(tag.toString());
			
			notifyAll();//need to catch timeout?
		}
	}//insert(MdfGraph)
	

	
	synchronized public Mdfi extract(InstructionTag i)
	{
		// Waits only until the pool holds some instruction. If this tag is absent, remove returns
		// null.
		while (pool.isEmpty()) try {
			wait();
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}
		
		return pool.remove(i.toString());
	}
	
	synchronized public Mdfi extract(int instrId,int graphId)
	{
		while (pool.isEmpty()) try {
			wait();
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}
		
		return pool.remove(new InstructionTag(instrId,graphId).toString());
	}
	
	
	synchronized public Mdfi getFireable()
	{
		Mdfi i=null;
		
		while (fireableInstructions.isEmpty()) 
			try {
				log.warn("getFireable: empty Fireable instruction pool\n"+pool);
				wait();
			} catch (InterruptedException e) {
				return null;
				//signal... should not happen
			}
			
			
		// The queued string is parsed back into a tag and rendered again to form the map key.
		InstructionTag tag=InstructionTag.parseTag(fireableInstructions.remove(0));
		log.debug("getFireable: got "+tag);
		
		i=pool.remove(tag.toString());
		
		log.debug("getFireable: got "+i);
		
		return i;
	}

	synchronized public void putToken(DestToken t)
	{
		InstructionTag tag=new InstructionTag(t.getInstrId(),t.getGraphId());

		log.debug("Putting input token "+t.toString()+" tag is "+tag);
		  //we want the instruction not to be removed...
		
		Mdfi i=pool.get(tag.toString());
		
		i.storeToken(t.getPos(), t.getValue());
		
		// The tag is queued whenever the instruction is fireable after this store, not only on the
		// store that first makes it fireable.
		if (i.isFireable()) {fireableInstructions.add(tag.toString());
		log.debug("putToken: added "+tag);
		notifyAll();
		}

	}
	
	
	@Override
	public String toString() {
		String ret="Pool ("+pool.size()+" instr, "+fireableInstructions.size()+" fireable):\n";
		
		for (Mdfi i:pool.values())
		{
			ret+=i.toString()+"\n";
		}
		ret+="\n";
		for (String mdfiTag: fireableInstructions)
		{
			ret+=mdfiTag.toString();
		}
		
		ret+="\nENDPOOL\n";
		return ret;
	}

	
	
}
