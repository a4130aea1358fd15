/*
 * Writes through one factory's root, then reads the same file through a fresh factory, checking
 * that a root key, a nested node's int and a node's removal all survive.
 */
package com.solvato.app;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The file-backed preferences keep each node's keys apart and find them again in the file. */
class FilePreferencesTest {

	@TempDir
	File dir;

	private Preferences root(File file) {
		FilePreferencesFactory factory = new FilePreferencesFactory();
		factory.setPreferencesFile(file);
		return factory.userRoot();
	}

	@Test
	void storesNodesAndReadsThemBack() throws Exception {
		// The data folder does not exist yet inside the temporary directory.
		File file = new File(dir, "data/settings.properties");
		Preferences root = root(file);
		root.put("g.name", "Tobi");
		root.node("midi/deck").putInt("mode", 2);
		root.node("gone").put("x", "1");
		root.node("gone").removeNode();

		Preferences reread = root(file);
		assertEquals("Tobi", reread.get("g.name", null));
		assertArrayEquals(new String[] { "g.name" }, reread.keys());
		// The removed node is not listed; only midi, the top part of midi/deck, is.
		assertArrayEquals(new String[] { "midi" }, reread.childrenNames());
		assertEquals(2, reread.node("midi/deck").getInt("mode", 0));
		// mode was put in midi/deck, so its parent midi has none.
		assertNull(reread.node("midi").get("mode", null));
	}
}
