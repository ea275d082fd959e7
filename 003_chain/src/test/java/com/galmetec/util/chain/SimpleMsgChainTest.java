/*
 * Tests SimpleMsgChain with two recording filters. Each message passes through the filters in list
 * order until one returns true. An exception in a filter ends only that message, and later
 * messages still pass through the chain.
 */
package com.galmetec.util.chain;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SimpleMsgChainTest {

	/**
	 * Records "name:msg" for each message it sees; stops the chain on "stop", throws on "boom".
	 */
	static ISimpleFilter recorder(final String name, final List<String> seen) {
		return new ISimpleFilter() {
			@Override
			public boolean dealObject(Object object) {
				seen.add(name + ":" + object);
				if ("boom".equals(object)) {
					throw new IllegalStateException("boom");
				}
				return "stop".equals(object);
			}
		};
	}

	@Test
	public void filtersRunInOrderUntilOneEndsTheMessage() {
		List<String> seen = new ArrayList<String>();
		SimpleMsgChain<String> chain = new SimpleMsgChain<String>();
		chain.setFilters(Arrays.asList(recorder("first", seen), recorder("second", seen)));
		chain.chainExecute("go");
		chain.chainExecute("stop");
		chain.chainExecute("boom");
		chain.chainExecute("after");
		// "stop" ends after first, which returns true. "boom" throws in first, so second never
		// sees it. "after" still passes both filters.
		assertEquals(Arrays.asList("first:go", "second:go", "first:stop", "first:boom", "first:after", "second:after"),
				seen);
	}
}
