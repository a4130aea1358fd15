/*
 * Opens a preferences dialog for input 1, selects device index 2 and applies it, then opens one
 * for input 2 and applies the same device. The stored preferences must then read 2 at index 5 and
 * -1 at index 4. The shared callback counter must show one run per apply. All steps run inside one
 * invokeAndWait because the dialogs are Swing components.
 */
package com.solvato.widgets.master.inputs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Two inputs choose the same recording device: the second one keeps it, the first one loses it.
 * (This machine has no sound devices, so the test gives the combo its devices.)
 */
class InputsPreferencesDialogTest {

	@Test
	void secondInputTakesTheDeviceFromTheFirst() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			AtomicInteger applied = new AtomicInteger();
			InputsPreferencesDialog first = dialog(1, applied);
			first.inputDeviceCombo.setSelectedIndex(2);
			first.apply();
			InputsPreferencesDialog second = dialog(2, applied);
			second.inputDeviceCombo.setSelectedIndex(1);
			// Index 1 is held by no input, so it is reported free; index 2 was applied by input 1,
			// so it is reported used.
			assertFalse(second.checkIsInputDeviceStillUsed(second.inputSlot, 1));
			second.inputDeviceCombo.setSelectedIndex(2);
			assertTrue(second.checkIsInputDeviceStillUsed(second.inputSlot, 2));
			second.apply();

			SystemPreferences preferences = SystemPreferences.getInstance();
			assertEquals(2, preferences.getInputMainSoundcard_in(5));
			assertEquals(-1, preferences.getInputMainSoundcard_in(4));
			assertEquals(2, applied.get());
		});
	}

	private static InputsPreferencesDialog dialog(int input, AtomicInteger applied) {
		InputsPreferencesDialog dialog = new InputsPreferencesDialog(input, null, applied::incrementAndGet);
		// A fixed three-item model makes indexes 1 and 2 name the same devices whatever sound
		// hardware the machine has.
		dialog.inputDeviceCombo.setModel(new DefaultComboBoxModel(new String[] { "none", "Mic", "Line" }));
		return dialog;
	}
}
