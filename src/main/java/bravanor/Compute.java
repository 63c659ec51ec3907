package bravanor;

/**
 * A user's computation: one input, one output. Being an OpCode, it is stored in the CodeStorage
 * and called back by Mdfi.compute; an instruction with more inputs or outputs overrides
 * compute(Object[]).
 */
public abstract class Compute implements OpCode {

	private static final long serialVersionUID = 1L;

	public abstract Object compute(Object object);

	public Object[] compute(Object[] values) {
		return new Object[] { compute(values[0]) };
	}

}
