package bravanor;

/**
 * Names an instruction of a graph; its string form is the MdfiPool's key.
 */
public class InstructionTag {

	int instrId;
	int graphId;

	public InstructionTag(int instrId, int graphId) {
		this.instrId = instrId;
		this.graphId = graphId;
	}

	public String toString() {
		return instrId+":"+graphId;
	}

	public static InstructionTag parseTag(String tag) {
		String[] ids = tag.split(":");
		return new InstructionTag(Integer.parseInt(ids[0]), Integer.parseInt(ids[1]));
	}
}
