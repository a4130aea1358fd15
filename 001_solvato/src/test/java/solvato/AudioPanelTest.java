package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvato.preferences.SystemPreferences;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The audio settings page's rules: the edition's modes, and a run without soundcards. */
class AudioPanelTest {

	/** Saved while no soundcard is listed, the page leaves the stored soundcard choice alone. */
	@Test
	void savingWithNoSoundcardListedKeepsTheStoredChoice() throws Exception {
		SystemPreferences settings = SystemPreferences.getInstance();
		settings.audio_setSoundcard(2, 1);
		SwingUtilities.invokeAndWait(() -> {
			AudioPanel panel = new AudioPanel();
			panel.masterComboBox.removeAllItems();
			panel.thirdLinkedComboBox.removeAllItems();
			panel.saveSettings();
		});
		assertEquals(1, settings.audio_getSoundcard(2));
		settings.audio_setSoundcard(2, 0);
	}

	/** In the Basic edition a main mode other than the first is refused and the box goes back. */
	@Test
	void disallowedModeIsReverted() throws Exception {
		ActivationManager.startDemo(0, ActivationManager.EDITION_BASIC);
		try {
			SwingUtilities.invokeAndWait(() -> {
				AudioPanel panel = new AudioPanel();
				panel.modeComboBox.setSelectedIndex(3);
				assertEquals(0, panel.modeComboBox.getSelectedIndex());
			});
		} finally {
			ActivationManager.startDemo(0, ActivationManager.EDITION_PRO);
		}
	}
}
