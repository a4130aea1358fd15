package com.solvato.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SystemPreferencesTest {

	/** A MIDI shift layer cycles through its states per deck and wraps at the state count. */
	@Test
	void userConditionWrapsAtStateCount() {
		SystemPreferences prefs = SystemPreferences.getInstance();
		prefs.changeUserCondition("shift", 1, 1, 2);
		assertEquals(1, prefs.getUserConditionState("shift", 1));
		assertEquals(0, prefs.getUserConditionState("shift", 2));
		prefs.changeUserCondition("shift", 1, 2, 2);
		assertEquals(0, prefs.getUserConditionState("shift", 1));
	}
}
