/*
 * Exercises decks 1 and 2 and the AudioEngine mixer with generated click tracks. It covers
 * loading, playing and stopping, refusal of a missing file, stepping through a deck playlist, and
 * pitch bends from DeckController actions. It also covers BPM sync, crossfading and send levels.
 * Player volume is read through reflection from PlayerEngine's private GPlayer field. Decks and
 * mixer are shared, and resetMixer runs before each mixer check.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.SwingUtilities;

import model.playernative.gotcha.GPlayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The decks and the mixer, driven as the buttons, the crossfader and controller actions drive them. */
class DeckTest {

	@TempDir
	File dir;

	/** A WAV file of clicks at the given tempo. */
	private Track2 track(String name, double bpm, int seconds) throws Exception {
		int rate = 44100;
		// Mono 16-bit audio takes 2 bytes per frame. At 120 BPM the beat step is 44100*60/120 =
		// 22050 frames, so a 3 s track gets clicks at frames 0, 22050, 44100, 66150, 88200 and
		// 110250.
		byte[] data = new byte[rate * seconds * 2];
		for (double beat = 0; beat < rate * seconds; beat += rate * 60 / bpm) {
			// Each click is 80 frames of a square wave, 4 frames up and 4 down, cut off at the end
			// of the track.
			for (int i = 0; i < 80 && (int) beat + i < rate * seconds; i++) {
				// Samples are little-endian, so the high byte of a frame sits at the odd index
				// 2*frame+1; the low bytes stay zero.
				data[2 * ((int) beat + i) + 1] = (byte) (i % 8 < 4 ? 80 : -80);
			}
		}
		File file = new File(this.dir, name);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), new AudioFormat(rate, 16, 1, true, false),
				rate * seconds), AudioFileFormat.Type.WAVE, file);
		return new Track2(file, new WavTrack(file));
	}

	private static Deck deck(int number) {
		return PlayerManager.getInstance().getDeck(number);
	}

	/** The volume the mixer gave a deck's player. */
	private static float volume(Deck deck) throws Exception {
		Field player = PlayerEngine.class.getDeclaredField("player");
		player.setAccessible(true);
		return ((GPlayer) player.get(deck.getEngine())).getVolume();
	}

	@Test
	void loadedTrackPlaysAndStops() throws Exception {
		Deck deck = deck(1);
		assertTrue(deck.loadTrack(track("a.wav", 120, 3), false).get());
		deck.startPlayback(false);
		Thread.sleep(300);
		assertTrue(deck.isPlaying());
		// After 300 ms of playback the position must be at least 250, which leaves 50 for start-up
		// delay.
		assertTrue(deck.getEngine().getPosition() >= 250, "position " + deck.getEngine().getPosition());
		deck.stop();
		assertFalse(deck.isPlaying());
		// Stopping also returns the position to 0 and releases the play button.
		assertEquals(0, deck.getEngine().getPosition());
		assertFalse(deck.getPlayButton().isSelected());
	}

	@Test
	void nothingPlaysWithoutATrack() throws Exception {
		Deck deck = deck(2);
		// The Track2 names a file that was never written, so the load resolves to false and the
		// deck stays empty.
		assertFalse(deck.loadTrack(new Track2(new File(this.dir, "missing.wav"), new WavTrack(new File(this.dir, "x.wav"))),
				false).get());
		assertNull(deck.getTrack());
		deck.startPlayback(false);
		assertFalse(deck.isPlaying());
		assertFalse(deck.getPlayButton().isSelected());
	}

	@Test
	void advanceLoadsTheNextTrackOfTheDecksPlaylist() throws Exception {
		Deck deck = deck(2);
		Playlist playlist = deck.getPlaylistPanel().getModel();
		playlist.addFiles(Arrays.asList(track("p1.wav", 120, 2).getFile(), track("p2.wav", 120, 2).getFile()), false);
		for (Track2 next : playlist.getTracks()) {
			// One click of the advance button for each playlist track, then up to 5 s of polling
			// until the deck holds that exact track.
			SwingUtilities.invokeAndWait(() -> deck.getAdvanceButton().doClick());
			for (int i = 0; i < 50 && deck.getTrack() != next; i++) {
				Thread.sleep(100);
			}
			assertEquals(next, deck.getTrack());
		}
	}

	/** A bend moves the pitch slider within 0..200, the lock holds it, and it comes back after the bend. */
	@Test
	void pitchBendStaysInRangeAndComesBack() throws Exception {
		Deck deck = deck(1);
		DeckController controller = DeckController.getActionManager();
		double pitch = deck.getPitch();
		// A bend of -5 raises the pitch value by 5.
		controller.perform("ACTION_SP_PITCHBEND", 1, -5, false);
		assertEquals(pitch + 5, deck.getPitch(), 0.01);
		controller.perform("ACTION_SP_PITCHBEND", 1, -500, false);
		assertEquals(100, deck.getPitch(), 0.01);
		// After a second without further bends, the pitch is back at its starting value.
		Thread.sleep(1000);
		assertEquals(pitch, deck.getPitch(), 0.01);
		deck.getPitchLockButton().setSelected(true);
		// With the lock on, a jog-wheel bend leaves the pitch unchanged.
		controller.perform("ACTION_SP_JOGWHEEL_PITCHBEND", 1, 1, true);
		assertEquals(pitch, deck.getPitch(), 0.01);
		deck.getPitchLockButton().setSelected(false);
	}

	@Test
	void syncTakesTheOtherDecksTempo() throws Exception {
		deck(1).loadTrack(track("a.wav", 120, 8), false).get();
		deck(2).loadTrack(track("b.wav", 126, 8), false).get();
		// The detected BPMs must first differ by more than 3, so the equality after sync shows
		// that the sync changed something.
		assertTrue(Math.abs(deck(1).getEngine().getBpm() - deck(2).getEngine().getBpm()) > 3);
		deck(2).syncBpm(false);
		// Syncing deck 2 sets its tempo to 120/126 ≈ 0.952, which brings the 126 BPM clicks to
		// deck 1's 120.
		assertEquals(120.0 / 126, deck(2).getEngine().getTempo(), 0.002);
		assertEquals(deck(1).getEngine().getBpm(), deck(2).getEngine().getBpm(), 0.1);
	}

	@Test
	void crossfaderFadesToTheDecksSide() throws Exception {
		MixerPanel mixer = AudioEngine.getInstance().getMixer();
		DeckController.resetMixer(DeckController.getActionManager());
		CountDownLatch done = new CountDownLatch(1);
		// fadeTo runs the countdown when the fade ends, and the 15 s await bounds the wait.
		mixer.fadeTo(true, deck(2), done::countDown);
		assertTrue(done.await(15, TimeUnit.SECONDS));
		assertEquals(mixer.getCrossfader().getMaximum(), mixer.getCrossfader().getValue());
		// At a full crossfade to deck 2, deck 1's player volume is 0 and deck 2's is 1.
		assertEquals(0f, volume(deck(1)));
		assertEquals(1f, volume(deck(2)));
	}

	/** A controller's send level turns a deck's volume down once the fader settles. */
	@Test
	void sendLevelSetsTheDecksVolume() throws Exception {
		AudioEngine.getInstance().getMixer();
		DeckController.resetMixer(DeckController.getActionManager());
		// The value 0 sent as ACTION_SET_SEND_LEVEL2 for deck 1 must leave its player at volume
		// 0.4 after a 300 ms settle.
		DeckController.getActionManager().perform("ACTION_SET_SEND_LEVEL2", 1, 0, false);
		Thread.sleep(300);
		assertEquals(0.4f, volume(deck(1)), 0.001f);
	}
}
