package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** AutoMix fades from the ending deck to the next one and loads the next waitlist track onto the faded-out deck. */
class AutoDjTest {

	@TempDir
	File dir;

	private Track2 track(String name) throws Exception {
		File file = new File(this.dir, name);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000 * 2 * 6]), new AudioFormat(8000, 16, 1, true, false),
				8000 * 6), AudioFileFormat.Type.WAVE, file);
		return new Track2(file, new WavTrack(file));
	}

	@Test
	void fadesToTheNextDeckAndLoadsTheNextWaitlistTrack() throws Exception {
		SystemPreferences.getUM3Preferences().putBoolean("autodj.waitlist_mode", true);
		Track2 first = track("a.wav"), second = track("b.wav"), third = track("c.wav");
		WaitlistManager.getInstance().tracks.clear();
		WaitlistManager.getInstance().tracks.addAll(Arrays.asList(first, second, third));
		Deck one = PlayerManager.getInstance().getDeck(1);
		Deck two = PlayerManager.getInstance().getDeck(2);
		assertTrue(one.loadTrack(first, false).get());
		assertTrue(two.loadTrack(second, false).get());
		MixerPanel mixer = AudioEngine.getInstance().getMixer();
		SwingUtilities.invokeAndWait(() -> {
			MainWindow.getInstance();
			mixer.fadeTo(false, one, null);
			one.startPlayback(false);
			one.getEngine().setPosition(one.getEngine().getLength() - 500);
			MainToolbar.getInstance().getAutoMixButton().doClick();
		});
		try {
			for (int i = 0; i < 150 && one.getTrack() != third; i++) {
				Thread.sleep(100);
			}
			assertEquals(third, one.getTrack());
			assertFalse(one.isPlaying());
			assertTrue(two.isPlaying());
			assertEquals(mixer.getCrossfader().getMaximum(), mixer.getCrossfader().getValue());
		} finally {
			SwingUtilities.invokeAndWait(() -> MainToolbar.getInstance().getAutoMixButton().doClick());
		}
	}
}
