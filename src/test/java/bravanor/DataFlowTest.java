/*
 * Checks the dataflow pieces without any network: a SeqControlThread draining an MdfiPool, a
 * waiting getFireable call woken by putToken, the skeletons computed in-process, and an mdfis
 * builder reused.
 */
package bravanor;

import static org.junit.Assert.*;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import bravanor.util.mdfis;

public class DataFlowTest {

	@Test
	public void poolRunsAGraphWithASeqControlThread() throws Exception {
		Manager m = new Manager(null, null, null);
		MdfGraph g = Ops.incTwice(m);
		// Position 0 of instruction 0 takes the input, so 3 goes through inc and then twice:
		// (3+1)*2 = 8.
		g.graph.elementAt(0).storeToken(0, 3);
		MdfiPool pool = new MdfiPool();
		pool.insert(g);
		final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
		SeqControlThread t = new SeqControlThread(m.cs, pool, new OutputManager() {
			public void deliver(Object obj) { results.add(obj); }
		});
		t.setDaemon(true);
		t.start();
		// The timed poll keeps a thread that never delivers from hanging the test; it fails on
		// null instead.
		assertEquals(8, results.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void aTokenWakesAThreadWaitingForAFireableInstruction() throws Exception {
		final MdfiPool pool = new MdfiPool();
		pool.insert(mdfis.simpleMDFi(new Manager(null, null, null), new Ops.Inc(), 0, Mdfi.NoInstrId));
		final BlockingQueue<Mdfi> got = new LinkedBlockingQueue<Mdfi>();
		Thread t = new Thread() { public void run() { got.add(pool.getFireable()); } };
		t.setDaemon(true);
		t.start();
		while (t.getState() != Thread.State.WAITING) Thread.sleep(10);
		// Value 3 for position 0 of instruction 0 in graph NoGraphId, in the DestToken argument
		// order (value, pos, instrId, graphId).
		pool.putToken(new DestToken(3, 0, 0, Mdfi.NoGraphId));
		assertNotNull(got.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void skeletonsComputeSequentially() {
		Compute pipe = new Pipeline(new Ops.Inc(), new Ops.Twice());
		assertEquals(8, pipe.compute(3));
		assertEquals(8, new Farm(pipe).compute(3));
		assertEquals(8, new ParCompute(Ops.incTwice(new Manager(null, null, null))).compute(3));
		assertEquals(" Farm(( inc  |  twice ) )", new PrettyPrint(new Farm(pipe)).toString());
	}

	@Test
	public void aBuilderBuildsAgain() {
		mdfis b = new mdfis(new Manager(null, null, null), new Ops.Inc(), 0);
		b.addDest(4, 2);
		// The first result is dropped; the second must still carry the destination that was added
		// before either call.
		b.getMDFi();
		Mdfi again = b.getMDFi();
		assertEquals(4, again.destId[0]);
		assertEquals(2, again.pos[0]);
	}
}
