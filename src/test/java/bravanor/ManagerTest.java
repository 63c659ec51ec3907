/*
 * Runs programs through a Manager that discovers the worker started once for the class, and checks
 * the results and the worker's instruction count.
 */
package bravanor;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import bravanor.util.IntegerStreamInputManager;

/**
 * Runs in .ci/run's network namespace, with a worker that answers the Manager's discovery.
 */
public class ManagerTest {

	static RemoteInterpreterInterface worker;

	@BeforeClass
	public static void startWorker() throws Exception {
		worker = Ops.startWorker();
	}

	@Test(timeout = 30000)
	public void runsAFarmOfAPipelineOnTheWorker() throws Exception {
		Ops.Collect out = new Ops.Collect();
		new Manager(new IntegerStreamInputManager(4), out, new ParDegree(2))
				.compute(new Farm(new Pipeline(new Ops.Inc(), new Ops.Twice())));
		// Inputs 4 down to 1 each become (x+1)*2; sorting removes any dependence on delivery
		// order.
		assertEquals(Arrays.asList(4, 6, 8, 10), out.sorted());
		// Each task of a Farm runs as a single instruction, so four tasks count 4.
		assertEquals(4, worker.getStats().getMdfiNo());
	}

	@Test(timeout = 30000)
	public void runsAHandBuiltGraphInstructionByInstruction() throws Exception {
		Ops.Collect out = new Ops.Collect();
		Manager m = new Manager(new IntegerStreamInputManager(3), out, new ParDegree(1));
		m.compute(new ParCompute(Ops.incTwice(m)));
		assertEquals(Arrays.asList(4, 6, 8), out.sorted());
		// Each of the three tasks runs two instructions, inc and twice, so the count is 6.
		assertEquals(6, worker.getStats().getMdfiNo());
	}
}
