package bravanor;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import bravanor.util.IntegerStreamInputManager;

/**
 * No worker runs in this JVM (surefire gives each test class its own), so the Manager computes locally.
 */
public class ManagerWithoutWorkersTest {

	@Test(timeout = 30000)
	public void computesLocallyWhenNoWorkerAnswers() throws Exception {
		Ops.Collect out = new Ops.Collect();
		new Manager(new IntegerStreamInputManager(4), out, new ParDegree(2))
				.compute(new Farm(new Pipeline(new Ops.Inc(), new Ops.Twice())));
		assertEquals(Arrays.asList(4, 6, 8, 10), out.sorted());
	}
}
