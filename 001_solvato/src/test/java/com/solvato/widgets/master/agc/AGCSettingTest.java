/*
 * Covers three paths of AGCSetting. Clicking a preset menu item pushes that preset into the native
 * engine and moves a gain slider. A setting written with saveToFile reads back equal through
 * loadFromFile. loadFromFile returns null for a missing file, while a file with a bad field takes
 * that value from DEFAULT.
 */
package com.solvato.widgets.master.agc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import model.playernative.gotcha.GotchaJNI;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A preset chosen in the AGC menu reaches the engine and the gain control; a setting saved to a
 * file loads back with the same values, a missing file loads nothing.
 */
class AGCSettingTest {

	@Test
	void menuPresetReachesTheEngine() throws Exception {
		JSlider gain = new JSlider(0, 2000, 500);
		SwingUtilities.invokeAndWait(() -> {
			solvato.AgcPresetMenu menu = new solvato.AgcPresetMenu(new solvato.AgcCallback(gain));
			// The DJ item is the menu's component at index 1; its name is checked first, so a
			// reordered menu fails here rather than clicking the wrong item.
			AbstractButton djItem = (AbstractButton) menu.getComponent(1);
			assertEquals("reset.1", djItem.getName());
			djItem.doClick();
		});
		float[] agc = GotchaJNI.getMasterAgc();
		assertEquals(AGCSetting.DJ.compressorThreshold, agc[2]);
		assertEquals(AGCSetting.DJ.compressorMakeup, agc[3]);
		// The callback moved the slider from its starting 500 to 1000.
		assertEquals(1000, gain.getValue());
	}

	@Test
	void presetSavesAndLoads(@TempDir File dir) {
		File file = new File(dir, "dj.agc");
		assertEquals(true, AGCSetting.saveToFile(file, AGCSetting.DJ));
		AGCSetting loaded = AGCSetting.loadFromFile(file);
		assertEquals(AGCSetting.DJ, loaded);
		assertNotEquals(AGCSetting.PARTY, loaded);
	}

	@Test
	void missingFileLoadsNothing(@TempDir File dir) throws Exception {
		assertNull(AGCSetting.loadFromFile(new File(dir, "none.agc")));
		File file = new File(dir, "short.agc");
		// The file holds one number and then a non-number. The loaded setting keeps 0.02 for the
		// first field and has DEFAULT's value for the fade time.
		Files.writeString(file.toPath(), "0.02,x\n");
		AGCSetting partial = AGCSetting.loadFromFile(file);
		assertEquals(0.02f, partial.normalizerThreshold);
		assertEquals(AGCSetting.DEFAULT.normalizerFadeTime, partial.normalizerFadeTime);
	}
}
