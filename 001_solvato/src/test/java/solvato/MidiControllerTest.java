/*
 * Writes a one-entry MIDI map for the DenonHC4500 mapping, then lets the options panel detect the
 * test devices, choose that mapping and save. It then plays a control change on the test
 * controller. The fader entry is bound to player 2, so only the right deck's volume may move.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.midi.denon.hc4500.MidiConfigPanel_DenonHC4500;
import com.solvato.midi.denon.hc4500.MidiPreferences_DenonHC4500;
import com.solvato.midi.midi_learn.MidiMap;
import com.solvato.midi.midi_learn.messages.MidiMessageObject_OUT;

import java.awt.Component;

import javax.sound.midi.ShortMessage;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * A connected controller is found by its device name, gets its settings panel, and once chosen
 * runs its MIDI map: a fader on the device moves the mapped deck's volume.
 */
class MidiControllerTest {

	/**
	 * The controller and mixer are singletons, so the controller is stopped and the right deck's
	 * volume reset for later tests.
	 */
	@AfterEach
	void stop() {
		MidiController.getInstance().stop();
		Mixer.getInstance().rightPlayer.reset(MixerChannel.VOLUME);
	}

	@Test
	void controllerIsDetectedAndRunsItsMap() throws Exception {
		MidiMapping hc4500 = MidiMapping.find("DenonHC4500");
		MidiMap map = new MidiMap();
		MidiMessageObject_OUT fader = new MidiMessageObject_OUT();
		// This is control change number 7 on channel 0, which is exactly what the controller plays
		// later with value 64.
		fader.setMessageData(0, ShortMessage.CONTROL_CHANGE, 7);
		fader.setAction(DeckController.getActionManager().getAction("ACTION_VOLUME_SLIDER"));
		fader.setPlayerID(2);
		map.addMidiOutMessage(fader);
		map.save(hc4500.getMapFile());

		// The left deck's volume before the message is kept to show that it stays unchanged.
		int otherDeck = Mixer.getInstance().leftPlayer.getVolumeSlider().getValue();
		MidiOptionsPanel panel = new MidiOptionsPanel();
		SwingUtilities.invokeAndWait(() -> {
			panel.buildDevicePanel();
			assertSame(TestMidiDevices.CONTROLLER, hc4500.getDevice().getMidiDevice());
			// Only the HC4500 mapping finds a matching test device; the plain Denon mapping gets
			// none.
			assertNull(MidiMapping.find("Denon").getDevice().getMidiDevice());

			panel.deviceCombo.setSelectedItem(hc4500);
			assertTrue(panel.infoPanel instanceof MidiConfigPanel_DenonHC4500);
			for (Component setting : panel.infoPanel.getComponents()) {
				if (setting instanceof CheckBox && ((CheckBox) setting).getText().equals("Enable FATree Mode")) {
					((CheckBox) setting).doClick();
				}
			}
			assertTrue(MidiPreferences_DenonHC4500.getInstance().isEnableFATreeMode());
			panel.saveSettings();
		});

		TestMidiDevices.CONTROLLER.play(new ShortMessage(ShortMessage.CONTROL_CHANGE, 0, 7, 64));
		// This empty task runs only after the work the message queued on the event thread.
		SwingUtilities.invokeAndWait(() -> {
		});
		// The MIDI value 64 of 0..127 becomes 50 on the 0..100 slider (64 / 127 × 100 ≈ 50.4).
		assertEquals(50, Mixer.getInstance().rightPlayer.getVolumeSlider().getValue());
		assertEquals(otherDeck, Mixer.getInstance().leftPlayer.getVolumeSlider().getValue());
	}
}
