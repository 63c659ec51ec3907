package bravanor;

import java.io.Serializable;

/**
 * Where a result goes: the position pos of instruction instrId in graph graphId.
 */
public class Dest implements Serializable {

	private static final long serialVersionUID = 1L;

	int instrId;
	int pos;
	int graphId;

	public Dest(int instrId, int pos, int graphId) {
		this.instrId = instrId;
		this.pos = pos;
		this.graphId = graphId;
	}

	public int getInstrId() {
		return instrId;
	}

	public int getPos() {
		return pos;
	}

	public int getGraphId() {
		return graphId;
	}

	public String toString() {
		return "Dest<"+instrId+","+pos+","+graphId+">";
	}
}
