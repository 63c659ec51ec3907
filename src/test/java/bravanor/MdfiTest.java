/*
 * Checks one Mdfi on its own: that it fires only when every input is stored, where its result
 * token goes, that an unknown opcode is refused, what reloc does, and the array constructor.
 */
package bravanor;

import static org.junit.Assert.*;

import org.junit.Test;

public class MdfiTest {

	@Test
	public void firesOnlyWhenEveryInputIsStoredAndRoutesItsResult() throws Exception {
		Manager m = new Manager(null, null, null);
		// Two inputs and one output, routed to position 1 of instruction 3 in graph 7.
		Mdfi sum = new Mdfi(m, 0, new Ops.Sum(), 2, 1, new Dest[] { new Dest(3, 1, 7) });
		try {
			sum.compute(m.cs);
			fail("computed with no input");
		} catch (NonFireableInstructionException expected) {
		}
		sum.storeToken(1, 2);
		assertFalse(sum.isFireable());
		sum.storeToken(0, 5);
		assertTrue(sum.isFireable());
		DestToken[] out = sum.compute(m.cs);
		assertEquals(1, out.length);
		// Sum adds 5 and 2, so this 7 is the computed value and not the destination graph id.
		assertEquals(7, out[0].getValue());
		assertEquals(3, out[0].getInstrId());
		assertEquals(1, out[0].getPos());
		assertEquals(7, out[0].getGraphId());
	}

	@Test(expected = OpCodeNotPresentException.class)
	public void unknownOpCodeIsRefused() throws Exception {
		Mdfi i = mdfiWithArrays(5);
		i.storeToken(0, 1);
		// An empty CodeStorage has no index 5, so getOpCode throws OpCodeNotPresentException.
		i.compute(new CodeStorage());
	}

	private static Mdfi mdfiWithArrays(int opCode) {
		return new Mdfi(0, Mdfi.NoGraphId, opCode, 1, 1, new int[] { 0 }, new int[] { Mdfi.NoInstrId }, new int[] { Mdfi.NoGraphId });
	}

	@Test
	public void arrayConstructorBuildsAWorkingInstruction() throws Exception {
		CodeStorage cs = new CodeStorage();
		Mdfi i = mdfiWithArrays(cs.storeOpCode(new Ops.Inc()));
		i.storeToken(0, 4);
		assertTrue(i.toString().contains("<4,true>"));
		// Computes on a copy, so the copy must carry the stored input as well.
		DestToken[] out = i.mdfClone().compute(cs);
		assertEquals(5, out[0].getValue());
		assertEquals(Mdfi.NoInstrId, out[0].getInstrId());
	}

	@Test
	public void relocMovesTheRoutesButNotTheFinalOne() throws Exception {
		Manager m = new Manager(null, null, null);
		Mdfi moved = bravanor.util.mdfis.simpleMDFi(m, new Ops.Inc(), 0, 1);
		moved.setDest(0, new Dest(2, 0, Mdfi.NoGraphId));
		// Relocating by 10 moves destination 2 to 12; the NoInstrId destination below must stay
		// final.
		moved.reloc(10);
		moved.storeToken(0, 1);
		assertEquals(12, moved.compute(m.cs)[0].getInstrId());

		Mdfi last = bravanor.util.mdfis.simpleMDFi(m, new Ops.Inc(), 0, Mdfi.NoInstrId);
		last.reloc(10);
		last.storeToken(0, 1);
		assertEquals(Mdfi.NoInstrId, last.compute(m.cs)[0].getInstrId());
	}
}
