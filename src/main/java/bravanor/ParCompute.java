/*
 * A Compute whose compute passes its input to an MdfGraph and returns the graph's result.
 */
package bravanor;

public class ParCompute extends Compute {
	
	private MdfGraph program = null;
	
	public ParCompute( MdfGraph program )
	{
		this.program = program;
	}

	@Override
	public Object compute(Object object) {
		return program.compute( object );
	}
	
	public MdfGraph getMdfGraph()
	{
		return program;
	}

}
