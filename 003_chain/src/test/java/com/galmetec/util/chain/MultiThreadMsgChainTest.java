/*
 * Sends five messages through a MultiThreadMsgChain with two workers and one filter that records
 * each message and the thread that ran it. The latch waits for all five messages. The filter
 * throws on "boom", yet every later message must still arrive. No message may run on the calling
 * thread, and every worker must be a daemon.
 */
package com.galmetec.util.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MultiThreadMsgChainTest {

	@Test
	public void workersRunEveryMessageThroughTheFilters() throws Exception {
		final Set<Object> seen = Collections.synchronizedSet(new HashSet<Object>());
		final Set<Thread> threads = Collections.synchronizedSet(new HashSet<Thread>());
		// One count per message; chainExecute returns at once, so the test must wait here before
		// checking anything.
		final CountDownLatch done = new CountDownLatch(5);
		ISimpleFilter filter = new ISimpleFilter() {
			@Override
			public boolean dealObject(Object object) {
				seen.add(object);
				threads.add(Thread.currentThread());
				done.countDown();
				if ("boom".equals(object)) {
					throw new IllegalStateException("boom");
				}
				// Returning false lets the message continue; with a single filter the chain then
				// ends anyway.
				return false;
			}
		};
		MultiThreadMsgChain<String> chain = new MultiThreadMsgChain<String>();
		chain.setMaxWorker(2);
		// init creates the worker pool that chainExecute hands messages to, so it has to come
		// first.
		chain.init();
		chain.setFilters(Arrays.asList(filter));
		for (String msg : Arrays.asList("boom", "a", "b", "c", "d")) {
			chain.chainExecute(msg);
		}
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals(new HashSet<Object>(Arrays.asList("boom", "a", "b", "c", "d")), seen);
		// Running on a worker is what makes chainExecute return before the filters have run.
		assertFalse(threads.contains(Thread.currentThread()));
		for (Thread thread : threads) {
			assertTrue(thread.isDaemon());
		}
	}
}
