/*
 * Runs a loop that takes a fireable instruction from the shared pool, computes it against the code
 * storage and routes every resulting token. Each token either goes to the output manager or goes
 * back into the pool, where it may make another instruction fireable. The loop has no exit
 * condition of its own. The two checked exceptions caught below stop it after printing their stack
 * trace.
 */
package bravanor;

public class SeqControlThread extends Thread {


    
    
    
    public CodeStorage cs=null;
    public MdfiPool pool=null;
    OutputManager osm=null;
   
    public SeqControlThread(CodeStorage cs, MdfiPool pool, OutputManager osm) {
        this.cs=cs;
        this.pool=pool;
        this.osm=osm;
        
       
    }
    
    public void run(){
        System.out.println("Control thread "+this+" getting fireable instruction ... " );
        // The first fetch sits outside the loop, so each pass can begin with compute; fireable is
        // replaced at the end of every pass.
        Mdfi fireable=pool.getFireable();
        System.out.println("Control thread "+this+" fetched fireable "+fireable.toString());
    
        DestToken[] tmp=null;
        
        try{
            while (true){
               
            
                // compute returns the output tokens of this firing, and all of them are stored or
                // delivered before the next instruction is fetched.
                tmp=fireable.compute(cs);
            
                for (int j=0; j<tmp.length; j++){
                    System.out.println("Result token : "+ tmp[j]);
                    // tokens addressed to instruction -1 are final results
                    if (tmp[j].getInstrId()==Mdfi.NoInstrId)
                        osm.deliver(tmp[j].getValue());
                    else{
                        System.out.println("Going to store token "+tmp[j]);
                        pool.putToken(tmp[j]);
                        System.out.println("Control thread "+this+" stored token "+tmp[j].toString());
                    }
                
                }
            
           
                fireable=pool.getFireable();
                System.out.println("Control thread "+this+" fetched fireable "+fireable.toString());
            
       
            }
            }catch (NonFireableInstructionException nfie){
                nfie.printStackTrace();
            }
        catch(OpCodeNotPresentException oCNPE){
            oCNPE.printStackTrace();
        }
    }
       
    
    
}
