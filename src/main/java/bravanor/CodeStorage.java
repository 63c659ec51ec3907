package bravanor;

import java.io.Serializable;
import java.util.Vector;

/**
 * The OpCodes of a program, by index: Mdfi.opCode is such an index. Workers receive it by setProgram.
 */
public class CodeStorage implements Serializable {

	private static final long serialVersionUID = 1L;

	Vector<OpCode> opCodes = new Vector<OpCode>();

	public synchronized int storeOpCode(OpCode op) {
		opCodes.add(op);
		return opCodes.size()-1;
	}

	public OpCode getOpCode(int opCode) throws OpCodeNotPresentException {
		if (opCode<0 || opCode>=opCodes.size())
			throw new OpCodeNotPresentException("opcode "+opCode);
		return opCodes.elementAt(opCode);
	}
}
