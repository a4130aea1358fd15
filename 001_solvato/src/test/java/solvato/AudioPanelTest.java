package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** In the Basic edition a main mode other than the first is refused and the box goes back. */
class AudioPanelTest {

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
