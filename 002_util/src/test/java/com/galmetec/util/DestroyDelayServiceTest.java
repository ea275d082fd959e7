/*
 * Expects destory to block for at least the set delay: with 300 ms set, the elapsed nanoseconds
 * divided by 1000000 must reach 300.
 */
package com.galmetec.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DestroyDelayServiceTest {

	@Test
	public void destoryWaitsForTheDelay() {
		DestroyDelayService service = new DestroyDelayService();
		service.setDelayTime(300);
		service.setDescribe("test");
		long start = System.nanoTime();
		service.destory();
		assertTrue((System.nanoTime() - start) / 1000000 >= 300);
	}
}
