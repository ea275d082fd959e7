/*
 * Tests ExpressionUtils, which fills #{name} placeholders from the map before evaluating. With a=3
 * and b=4, the sum gives 7 and the comparisons decide judgeAlarm.
 */
package com.galmetec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ExpressionUtilsTest {

	private final ExpressionUtils utils = new ExpressionUtils();

	private Map<String, String> vars() {
		Map<String, String> vars = new HashMap<String, String>();
		vars.put("a", "3");
		vars.put("b", "4");
		return vars;
	}

	@Test
	public void evaluatesWithTheMapsVariables() {
		assertEquals(7.0, Double.parseDouble(utils.getExpressionValue("#{a} + #{b}", vars())), 0);
		// A malformed expression yields null instead of an exception.
		assertNull(utils.getExpressionValue("#{a} +", vars()));
	}

	@Test
	public void alarmHoldsOnlyWhenTheExpressionIsTrue() {
		assertTrue(utils.judgeAlarm("#{a} < #{b}", vars()));
		assertFalse(utils.judgeAlarm("#{a} > #{b}", vars()));
		// An expression that cannot be evaluated counts as no alarm, so false.
		assertFalse(utils.judgeAlarm("#{a} >", vars()));
	}
}
