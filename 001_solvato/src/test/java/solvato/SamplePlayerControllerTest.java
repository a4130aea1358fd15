/*
 * Drives the sampler's device link in both directions through a Receiver that records every
 * ShortMessage sent to it. One test presses slot button 18 and reads back what the controller
 * sent. The other writes a one-second silent WAV and stores it as sample 1. It then feeds slot
 * strokes to the controller's MIDI listener on the Swing thread.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.midi.MidiStroke;
import com.solvato.preferences.SystemPreferences;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The hardware sampler: a slot button sends its NOTE_ON to the device, and the device's slot
 * stroke switches the sampler's slot on and off.
 */
class SamplePlayerControllerTest {

	/**
	 * The fake device fills this list in the order the controller sends, so index 0 is the first
	 * message.
	 */
	private final List<ShortMessage> sent = new ArrayList<ShortMessage>();

	private final Receiver device = new Receiver() {
		@Override
		public void send(MidiMessage message, long timeStamp) {
			sent.add((ShortMessage) message);
		}

		@Override
		public void close() {
		}
	};

	@Test
	void slotNoteReachesTheDevice() {
		SamplePlayerController controller = new SamplePlayerController(device, 0);
		new SampleButtonListener(controller, 18).onStateChanged(null, ButtonState.STATE_ON);
		// A CONTROL_CHANGE comes before the note, so the note is the second message.
		assertEquals(ShortMessage.CONTROL_CHANGE, sent.get(0).getCommand());
		ShortMessage note = sent.get(1);
		assertEquals(ShortMessage.NOTE_ON, note.getCommand());
		assertEquals(18, note.getData1());
		assertEquals(48, note.getData2());
	}

	@Test
	void deviceStrokeSwitchesTheSlot(@TempDir File dir) throws Exception {
		File file = new File(dir, "kick.wav");
		// 16000 zero bytes at 16 bits mono make 8000 frames, which is one second of silence at
		// 8000 Hz.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000]), new AudioFormat(8000, 16, 1, true, false), 8000),
				AudioFileFormat.Type.WAVE, file);
		SystemPreferences.getInstance().setSamplerSample(1, file.getPath(), false);
		SwingUtilities.invokeAndWait(() -> {
			SamplerPanel sampler = new SamplerPanel();
			SamplePlayerController controller = new SamplePlayerController(device, 0);
			controller.initialize();
			MidiListener slot1 = controller.getMidiListeners().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT1_ON);
			// A NOTE_ON whose data equals the controller's currentData switches slot 1 on. The
			// next stroke carries currentData + 1 and switches it off.
			slot1.onMidiStroke(new MidiStroke(0, 0, ShortMessage.NOTE_ON, 0, controller.currentData), 0);
			assertTrue(sampler.getSamplePlayer().isPlaying(1));
			slot1.onMidiStroke(new MidiStroke(0, 0, ShortMessage.NOTE_ON, 0, controller.currentData + 1), 0);
			assertFalse(sampler.getSamplePlayer().isPlaying(1));
		});
	}
}
