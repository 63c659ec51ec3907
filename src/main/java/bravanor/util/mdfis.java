/*
 * Builds Mdfi instructions. The static helper makes one with a single input and a single
 * destination. A builder instance collects destinations as flat id and position pairs plus an
 * input count. getMDFi then turns those pairs into Dest objects with no graph id.
 */
package bravanor.util;

import java.util.Vector;

import bravanor.Compute;
import bravanor.Dest;
import bravanor.Manager;
import bravanor.Mdfi;

public class mdfis {

	public static Mdfi simpleMDFi(Manager m, Compute opc, int id, int destId){
	    Dest d=new Dest(destId,id,Mdfi.NoGraphId);
	    		
		Dest[] p=new Dest[1];
		p[0]=d;	
		Mdfi instr= new Mdfi(m,id,opc,1,1,p);
				
		return instr;			
	}
	
	private Mdfi instr=null;
	Compute opcode=null;
	Manager mgr=null;
	/**
	 * inDegree starts at 1, so addInput counts only inputs beyond the first; outDegree counts
	 * addDest calls.
	 */
	int inDegree=1;
	int outDegree=0;
	Vector<Integer> v=null;
	int iid=0;
	
	
	
	public mdfis(Manager m,Compute c,int id){
		super();
		opcode=c;
		mgr=m;	
		v=new Vector<Integer>();
		iid=id;
		
	}
	
	public void addDest(int iid,int pos){
		v.add(new Integer(iid));
		v.add(new Integer(pos));
		outDegree++;
	}
	
	public void addInput(){
	    inDegree++;
	}
	
	/**
	 * Reads the queued pairs from v without removing them, so a builder can build again.
	 */
	public Mdfi getMDFi(){
		Dest[] dests=new Dest[outDegree];
		for (int i=0; i<outDegree; i++){
			// Pair i sits at 2*i and 2*i+1, so the second destination's id is element 2 and its
			// position is element 3.
			int desti=v.elementAt(2*i).intValue();
			int pos=v.elementAt(2*i+1).intValue();
			Dest d=new Dest(desti,pos,Mdfi.NoGraphId);
			dests[i]=d;
		}
		Mdfi i=new Mdfi(mgr,iid,opcode,inDegree,outDegree,dests);
		return i;
	}
	
	

}
