/*
 * Checks VersionComparer on three pairs: a two-digit part, a version lacking a trailing part, and
 * a suffix after a space.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Versions compare part by part as numbers. */
class VersionComparerTest {

	@Test
	void comparesPartsAsNumbers() {
		// Compared as text, "10" would sort before "9"; as numbers 10 is the larger part.
		assertTrue(VersionComparer.compare("4.0.10", "4.0.9") > 0);
		// The shorter version sorts first when its parts match the start of the longer one.
		assertTrue(VersionComparer.compare("3.0", "3.0.3") < 0);
		assertEquals(0, VersionComparer.compare("3.0.3", "3.0.3 beta"));
	}
}
