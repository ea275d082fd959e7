/*
 * Checks Mobile's number rules. Each section is a "|"-separated list of number prefixes. A number
 * counts as a phone when its last eleven digits start with a prefix of some section. CheckOperator
 * gives the section's place, 1 to 3, or 0 when no section matches.
 */
package com.galmetec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MobileTest {

	/**
	 * Sets the three sections in the order CheckOperator numbers them: the first section gives 1,
	 * the second 2 and the third 3.
	 */
	private Mobile mobile(String chinaMobile, String unite, String chinaTeleCom) {
		Mobile mobile = new Mobile();
		mobile.setChinaMobile(chinaMobile);
		mobile.setUnite(unite);
		mobile.setChinaTeleCom(chinaTeleCom);
		return mobile;
	}

	@Test
	public void judgesNumbersBySection() {
		Mobile mobile = mobile("134|135", "130", "133");
		assertTrue(mobile.isPhone("13512345678"));
		assertFalse(mobile.isPhone("13912345678"));
		// Ten digits only, so a valid prefix alone is not enough.
		assertFalse(mobile.isPhone("1351234567"));
		assertEquals(1, mobile.CheckOperator("13412345678"));
		assertEquals(2, mobile.CheckOperator("13012345678"));
		assertEquals(3, mobile.CheckOperator("13312345678"));
		assertEquals(0, mobile.CheckOperator("13912345678"));
		assertTrue(mobile.isChinaMobile("13412345678"));
		assertFalse(mobile.isChinaMobile("13012345678"));
		assertTrue(mobile.isUnite("13012345678"));
		assertTrue(mobile.isChinaTeleCom("13312345678"));
	}

	@Test
	public void countryCodeIsDroppedByTheLastElevenDigits() {
		Mobile mobile = mobile("134|135", "130", "133");
		// The leading 86 is dropped, leaving 13012345678, which matches the second section "130".
		assertTrue(mobile.isPhone("8613012345678"));
		assertEquals(2, mobile.CheckOperator("8613012345678"));
		// getMobile is expected to trim the spaces and keep the last eleven digits; null input
		// gives null.
		assertEquals("13012345678", mobile.getMobile(" 8613012345678 "));
		assertNull(mobile.getMobile(null));
	}

	@Test
	public void unsetSectionNeverMatches() {
		// A null section must match nothing instead of throwing.
		Mobile mobile = mobile(null, null, null);
		assertFalse(mobile.isChinaMobile("13412345678"));
		assertFalse(mobile.isUnite("13012345678"));
		assertFalse(mobile.isChinaTeleCom("13312345678"));
		assertEquals(0, mobile(null, "130", null).CheckOperator("13412345678"));
		assertEquals(2, mobile(null, "130", null).CheckOperator("13012345678"));
		// With one section null, isPhone must still answer false for a short number rather than
		// fail.
		assertFalse(mobile("134", "130", null).isPhone("12345678"));
		assertFalse(mobile("134", null, "133").isPhone("12345678"));
	}
}
