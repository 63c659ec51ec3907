/*
 * Builds a text form of a Compute tree by recursion. A Farm becomes " Farm(" plus its worker text
 * plus " )", and a Pipeline becomes "(first | second)". Any other node is its toString padded with
 * spaces, so a Pipeline of A and B prints "( A  |  B )".
 */
package bravanor;

/**
 * Class to pretty print the whole structure of a program.
 *
 */
public class PrettyPrint {

	Compute program = null;
	
	public PrettyPrint( Compute program ) {
		this.program = program;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String s = "";
		if( program instanceof Farm ) {
			Compute worker = ((Farm)program).getWorker();
			String workerText = new PrettyPrint( worker ).toString();
			return " Farm("+workerText + " )";
		}
		// Farm is tested first. Each nested stage gets its own PrettyPrint, so nesting depth sets
		// recursion depth.
		if( program instanceof Pipeline ) {
			Compute first = ((Pipeline)program).getFirstStage();
			Compute second = ((Pipeline)program).getSecondStage();
			String firstText = new PrettyPrint( first ).toString();
			String secondText = new PrettyPrint( second ).toString();
			return "(" + firstText + " | " + secondText + ")"; 
		}
		return " " + program.toString() + " "; 
	} // toString()

}
