package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvato.preferences.midi.MidiPreferences;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The settings window's pages, one at a time. */
class SettingsWindowTest {

	/** With a MIDI mapping stored, the MIDI page packs the window as it first shows. */
	@Test
	void onePageShowsAtATime() throws Exception {
		MidiPreferences.getInstance().midi_setMidiDeviceIndex(3);
		MainController controller = MainController.getInstance();
		SwingUtilities.invokeAndWait(controller::showSettings);
		SwingUtilities.invokeAndWait(() -> {
			Container pages = ShownWindows.search(controller.getFrame(), AudioPanel.class).getParent();
			String[] names = { "Audio", "MIDI", "Keyboard" };
			for (int i : new int[] { 1, 0, 2 }) {
				controller.showPage((BasePanel) pages.getComponent(i), names[i]);
				assertEquals(1, Arrays.stream(pages.getComponents()).filter(Component::isVisible).count(), names[i]);
			}
		});
	}
}
