package bravanor;

/**
 * This class represents a Farm: each task is computed by (a replica of) the worker.
 */
public class Farm extends Compute {

	private static final long serialVersionUID = 1L;
	Compute worker = null;

	public Farm( Compute worker )
	{
		this.worker = worker;
	}

	public Compute getWorker()
	{
		return worker;
	}

	@Override
	public Object compute(Object object) {
		return worker.compute(object);
	}

}
