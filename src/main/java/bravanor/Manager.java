package bravanor;

public class Manager {

	CodeStorage cs = new CodeStorage();

	public int storeOpCode(Compute op) {
		return cs.storeOpCode(op);
	}

}
