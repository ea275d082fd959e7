/*
 * Tests BoundedConcurrentMap, which admits at most a fixed number of keys. The timed put gives up
 * and returns false when the map is full. The untimed put blocks until remove frees a slot.
 * Storing under a key already present takes no new slot.
 */
package com.galmetec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class BoundedConcurrentMapTest {

	@Test
	public void holdsAtMostBoundKeys() throws Exception {
		BoundedConcurrentMap<String, String> map = new BoundedConcurrentMap<String, String>(2);
		assertTrue(map.put("a", "1", 10));
		assertTrue(map.put("b", "2"));
		// a and b fill both slots, so this timed put fails and c is not stored.
		assertFalse(map.put("c", "3", 10));
		assertNull(map.get("c"));
		assertEquals(2, map.getMap().size());
		// Removing an absent key frees nothing, so the next put still fails.
		assertNull(map.remove("c"));
		assertFalse(map.put("c", "3", 10));
		assertEquals("1", map.remove("a"));
		assertTrue(map.put("c", "3", 10));
		assertEquals("3", map.get("c"));
	}

	/**
	 * The timeout stops the test if a put on an existing key blocks instead of replacing.
	 */
	@Test(timeout = 5000)
	public void replacingAKeyTakesNoSlot() throws Exception {
		BoundedConcurrentMap<String, String> map = new BoundedConcurrentMap<String, String>(2);
		map.put("a", "1");
		map.put("a", "2");
		map.put("a", "3", 10);
		assertEquals("3", map.get("a"));
		assertTrue(map.put("b", "1", 10));
		// The map is full with a and b, yet replacing a must succeed at once.
		assertTrue(map.put("a", "4", 10));
		map.put("b", "2");
		assertEquals("2", map.get("b"));
		assertEquals(2, map.getMap().size());
	}

	@Test
	public void blockingPutWaitsForAFreeSlot() throws Exception {
		final BoundedConcurrentMap<String, String> map = new BoundedConcurrentMap<String, String>(1);
		map.put("a", "1");
		final CountDownLatch stored = new CountDownLatch(1);
		Thread putter = new Thread() {
			public void run() {
				try {
					map.put("b", "2");
					stored.countDown();
				} catch (InterruptedException e) {
				}
			}
		};
		putter.start();
		// After 200 ms the putter must still be blocked on the single taken slot; removing a lets
		// it store b.
		assertFalse(stored.await(200, TimeUnit.MILLISECONDS));
		map.remove("a");
		assertTrue(stored.await(5, TimeUnit.SECONDS));
		assertEquals("2", map.get("b"));
	}
}
