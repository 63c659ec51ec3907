package bravanor;

/**
 * A Token that also says where it goes: position pos of instruction instrId in graph graphId.
 */
public class DestToken extends Token {

	private static final long serialVersionUID = 1L;

	int pos;
	int instrId;
	int graphId;

	public DestToken(int pos, int instrId, int graphId) {
		super();
		this.pos = pos;
		this.instrId = instrId;
		this.graphId = graphId;
	}

	public DestToken(Object value, int pos, int instrId, int graphId) {
		this(pos, instrId, graphId);
		updateToken(value);
	}

	public DestToken(Dest dest) {
		this(dest.getPos(), dest.getInstrId(), dest.getGraphId());
	}

	public int getPos() {
		return pos;
	}

	public int getInstrId() {
		return instrId;
	}

	public int getGraphId() {
		return graphId;
	}

	public void setGraphId(int graphId) {
		this.graphId = graphId;
	}

	/**
	 * Like Token.mdfClone, the copy is marked present and shares the value reference.
	 */
	public DestToken mdfClone() {
		return new DestToken(value, pos, instrId, graphId);
	}

	/**
	 * Unlike Token.getValue, throws nothing: an empty DestToken reads as null.
	 */
	public Object getValue() {
		return value;
	}

	public String toString() {
		return "->("+instrId+","+pos+","+graphId+")"+super.toString();
	}
}
