/*
 * A Compute that chains two stages: the first stage's output becomes the second stage's input.
 */
package bravanor;

/**
 * This class represents a Pipeline
 *
 */
public class Pipeline extends Compute {

	private static final long serialVersionUID = 1L;
	Compute stage1 = null;
	Compute stage2 = null;
	
	public Pipeline( Compute stage1, Compute stage2 )
	{
		this.stage1 = stage1;
		this.stage2 = stage2;
	}
	
	public Compute getFirstStage()
	{
		return stage1;
	}
	
	public Compute getSecondStage()
	{
		return stage2;
	}
	
	@Override
	public Object compute(Object object) {
		// stage1 finishes before stage2 starts, and its return value is passed on unchanged.
		return stage2.compute(stage1.compute(object));
	}

}
