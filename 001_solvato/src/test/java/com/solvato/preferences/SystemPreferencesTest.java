package com.solvato.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SystemPreferencesTest {

	@TempDir
	File dir;

	/** Extras panel: export the settings, reset them to their defaults, import them back. */
	@Test
	void exportResetAndImport() {
		SystemPreferences prefs = SystemPreferences.getInstance();
		prefs.setRemoteControlPassword("secret");
		prefs.g_setFullscreen(true);
		File file = new File(dir, "settings.xml");
		prefs.exportPreferences(file);

		prefs.resetPreferences();
		assertEquals("", prefs.getRemoteControlPassword());
		assertFalse(prefs.g_getFullscreen());

		prefs.importPreferences(file);
		assertEquals("secret", prefs.getRemoteControlPassword());
		assertTrue(prefs.g_getFullscreen());
	}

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
