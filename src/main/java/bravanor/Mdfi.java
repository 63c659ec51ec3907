/*
 * Holds one dataflow instruction: an opcode index, one input token slot per argument and one
 * destination token per output. storeToken fills a slot and counts it, and the instruction becomes
 * fireable when the count reaches inCount. compute then reads every slot value, runs the opcode
 * fetched from a CodeStorage, and writes result i into output token i. reloc and setDestGraphIds
 * rewrite identifiers in both the destination arrays and the output tokens. mdfClone gives a copy
 * with newly allocated arrays.
 */
package bravanor;

import java.io.Serializable;

public class Mdfi implements Serializable {

	// debugging stuff
	public final boolean debug = true;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * A value of -1 marks an unset identifier; reloc leaves destination ids equal to NoInstrId
	 * unshifted.
	 */
	public static final int NoInstrId=-1;
	public static final int NoGraphId=-1;
	
	public static final int NoTokId=-1;
	public static final int NoOpCode=-1;
	
	int instrId=NoInstrId;
	int graphId=NoGraphId;
	
	int opCode=NoOpCode;
	
	Token tokenVector[]=null;	// the actual size of the vector is InCount 
	/**
	 * These are parallel arrays indexed by output number, holding the target input position,
	 * target instruction id and target graph id.
	 */
	int pos[]=null,destId[]=null,destGraphId[]=null;	// the arrays describing the destinations... 
	DestToken outTokenVector[]=null;	// the actual size of the vector is OutCount 
	int readyArgNo=0;		//  count the number of arguments ready to be used
	int inCount=0;
	int outCount=0;
	boolean fireable=false; // to be set to true by storeToken iff readyArgNo becomes equal to inCount...

	
	/**
	 * Copies scalars directly and allocates new arrays. Int entries are copied by value and each
	 * token through its own mdfClone, so every array field must be non-null.
	 */
	public Mdfi mdfClone()
	{
		Mdfi ni= new Mdfi();
		ni.instrId=instrId;
		ni.graphId=graphId;
		ni.opCode=opCode;
		
		ni.tokenVector=new Token[tokenVector.length];
		
		for (int i=0;i<tokenVector.length;i++)
		{
			ni.tokenVector[i]=tokenVector[i].mdfClone();
		}
		ni.pos=new int[pos.length];
		for (int i=0;i<pos.length;i++)
		{
			ni.pos[i]=pos[i];
		}
		
		ni.destId=new int[destId.length];
		for (int i=0;i<destId.length;i++)
		{
			ni.destId[i]=destId[i];
		}
		
		ni.destGraphId=new int[destGraphId.length];
		for (int i=0;i<destGraphId.length;i++)
		{
			ni.destGraphId[i]=destGraphId[i];
		}
		
		ni.outTokenVector=new DestToken[outTokenVector.length];
		for (int i=0;i<outTokenVector.length;i++)
		{
			ni.outTokenVector[i]=outTokenVector[i].mdfClone();
		}
		ni.readyArgNo=readyArgNo;
		ni.inCount=inCount;
		ni.outCount=outCount;
		ni.fireable=fireable;
		return ni;
	}
		
	/**
	 * Keeps the caller's pos, destination and graph-id arrays by reference rather than copying
	 * them. Each needs at least outc entries, because output i reads index i of all three.
	 */
	public Mdfi(int iid,int gid,int op,int inc,int outc,int ppos[],int diid[],int dgid[]) 
	{ 
		if (debug) System.out.print("first constructor");
		
		instrId=iid;graphId=gid;opCode=op;
		outCount=outc;
	tokenVector=new Token[inc];
		destId=diid;
		destGraphId=dgid;

		outTokenVector=new DestToken[outCount];
		readyArgNo=0;
		pos=ppos;
		inCount=inc;
		fireable=false;
		for (int i=0;i<inCount;i++)
			tokenVector[i]=new Token();
		for (int i=0;i<outCount;i++)
			outTokenVector[i]=new DestToken(pos[i],destId[i],destGraphId[i]);
		if (debug) System.out.print("first constructor: outToken dimsto "+outTokenVector.length);
		
	}
	
	/**
	 * Delegates to the Dest-array constructor with no graph and no opcode, then replaces the
	 * opcode with the index the manager returns for op.
	 */
	public Mdfi(Manager manager,int iid,Compute op,int inc,int outc,Dest did[]) 
	{ 
		this(iid,NoGraphId,NoOpCode,inc, outc, did);
		
		opCode=manager.storeOpCode(op);
		
		if (debug) System.out.print("first constructor: outToken dims to "+outTokenVector.length);
		
	}
	
	/**
	 * Fills pos, destId and destGraphId from one Dest per output. With outc zero the three arrays
	 * stay null.
	 */
	public Mdfi(int iid,int gid,int op,int inc,int outc,Dest did[]) 
	{ 
		
		instrId=iid;graphId=gid;opCode=op;
	
		inCount=inc;
		
	outCount=outc;
		tokenVector=new Token[inCount];
		for (int i=0;i<inCount;i++)		
			tokenVector[i]=new Token();
		
		
			for (int i=0;i<outCount;i++)
			{
				if (pos==null) pos=new int[outCount];
				if (destId==null) destId=new int[outCount];
				if (destGraphId==null) destGraphId=new int[outCount];
				
				pos[i]=did[i].getPos()	;
				destId[i]=did[i].getInstrId()	;
				destGraphId[i]=did[i].getGraphId()	;

			}
		
		
			outTokenVector=new DestToken[outc];

			for (int i=0;i<outCount;i++)
			{
				outTokenVector[i]=new DestToken(pos[i],destId[i],destGraphId[i]);
			}
		
		readyArgNo=0;
		inCount=inc;
		outCount=outc;
		fireable=false;
		
		if (debug) System.out.print("first constructor: outToken dims to "+outTokenVector.length);
		
	}
	
	
	
	public Mdfi (	)
	{
		
	}//Mdfi
	
	
	public String toString()
	{
		String out="MDFI <"+instrId+","+graphId+">:";
		
		out+="op="+opCode+":in="+inCount+":out="+outCount+":fireable="+fireable+":tokens:";
		
		for(int i=0;i<inCount;i++)
			out+=tokenVector[i].toString();
		
		out+=":destTokens:";
		
		for(int i=0;i<outCount;i++)
			out+=outTokenVector[i].toString();
		
		return out;
		
	}//toString

	/**
	 * Each call adds one ready argument whatever the position, so two stores into the same slot
	 * count twice. fireable is set when the count equals inCount exactly: with inCount 2, the
	 * second store makes the instruction fireable.
	 */
	public void storeToken(int pos, Object value) {
		
		tokenVector[pos].updateToken(value);
		
		
		readyArgNo++;
		if (readyArgNo==inCount) fireable=true;
		
		
	}//storeToken
	
	
	/**
	 * Runs only on a fireable instruction. Otherwise, or when a slot holds no value, it throws
	 * NonFireableInstructionException.
	 */
	public DestToken[] compute(CodeStorage cs) throws NonFireableInstructionException, OpCodeNotPresentException {
		if (fireable) {
			Object tokenValues[]= new Object[inCount];
			//get the list of values...
			for (int i=0;i<inCount;i++)
			{
				try {
					tokenValues[i]=tokenVector[i].getValue();
				} catch (TokenNotPresentException e) {
					throw new NonFireableInstructionException();
				}catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
				//should never happen...

			}
			if (debug) System.out.append("going to compute with "+tokenValues.length+" input tokens ");
			
			// The opcode's result must hold at least outCount values, since result i goes to
			// output i.
			Object ret[]=cs.getOpCode(opCode).compute(tokenValues);
			for (int i=0;i<outCount;i++)
			{
				// Each output token is rebuilt with its result value and the same destination it
				// had before.
				outTokenVector[i] = new DestToken(ret[i],outTokenVector[i].getPos(),outTokenVector[i].getInstrId(),outTokenVector[i].getGraphId());
			}
			// Returns the instruction's own array, so a later compute overwrites entries the
			// caller still holds.
			return outTokenVector;
		} else throw new NonFireableInstructionException();
		
	}//compute

	public boolean isFireable() {
		return fireable;
	}//isFireable

	public void setGraphId(int gid) {
		graphId=gid;
	}
	
	/**
	 * Points every output at graph gid in both destGraphId and the output tokens, keeping the two
	 * in step.
	 */
	public void setDestGraphIds(int gid) {
		for  (int i=0;i<outCount;i++)
		{
			destGraphId[i]= gid;
			outTokenVector[i].setGraphId(gid);
		}
	}

	
	/**
	 * Shifts the instruction id and every real destination id by offset. With offset 10, instrId 3
	 * becomes 13 and destination 5 becomes 15, while a destination of -1 stays -1.
	 */
	public void reloc(int offset) {

		instrId+=offset;
		for  (int i=0;i<outCount;i++)
		{
			if (destId[i]!=NoInstrId) 
			destId[i]+= offset;
			if (outTokenVector[i].getInstrId()!=NoInstrId)
			outTokenVector[i].instrId+= offset;
		}
	}

	/**
	 * Only the output token is replaced; pos, destId and destGraphId keep their earlier values.
	 * The message is printed whatever debug says.
	 */
	public void setDest(int ppos, Dest dest) {

		outTokenVector[ppos] = new DestToken (dest);
		System.out.println("Changig dest pos "+ppos+" with "+dest.toString()+"\ngives: "+toString());
	}
}//Mdfi class
