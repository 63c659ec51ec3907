/*
 * A Contract holding a mutable integer parallel degree, initialised by the constructor.
 */
package bravanor;

public class ParDegree implements Contract {
	private int pardegree=1;

	public ParDegree(int pardegree) {
		this.pardegree = pardegree;
	}
	
	public int getParDegree() {
		return pardegree;
	}

	public void setParDegree(int i) {
		pardegree=i;
	}
}
