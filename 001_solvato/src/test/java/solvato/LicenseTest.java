package solvato;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** What the licence gate allows follows the edition of the demo, and a refused licence is dropped. */
class LicenseTest {

	@Test
	void basicDemoLacksTheProFeatures() {
		assertTrue(Features.isAvailable(4));
		assertEquals(MainMode.getAll().length, Features.getAllowedModes().length);
		try {
			ActivationManager.startDemo(0, ActivationManager.EDITION_BASIC);
			assertFalse(Features.isAvailable(4));
			assertArrayEquals(new Integer[] { 0 }, Features.getAllowedModes());
			assertEquals("Basic", Features.getEditionName());
		} finally {
			ActivationManager.startDemo(0, ActivationManager.EDITION_PRO);
		}
	}

	@Test
	void licenceTheServerRefusesIsDropped() {
		Features.getLicenseProperties().setProperty(RegistrationField.QUANTITY.encodedKey, "2");
		assertFalse(ActivationManager.getInstance().isDemo());
		new LicenseManager("4711", 2, 3).refresh();
		assertTrue(ActivationManager.getInstance().isDemo());
	}
}
