/*
 * Drives AutoMix from start to finish. Each test writes silent 12-second WAV tracks into a temp
 * directory and loads them on decks 1 and 2. fadeFromTheEndOf starts one deck near its end, turns
 * AutoMix on, and polls until the faded-out deck holds the expected track. The
 * "autodj.waitlist_mode" preference chooses whether that track comes from the waitlist or from the
 * deck's playlist. WaitlistManager's track list is cleared or filled directly beforehand. Decks,
 * mixer, toolbar and waitlist are shared singletons, so each test sets the state it relies on.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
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

/** AutoMix fades from the ending deck to the next one and loads the next track (waitlist or deck playlist) onto the faded-out deck. */
class AutoDjTest {

	@TempDir
	File dir;

	private Track2 track(String name) throws Exception {
		File file = new File(this.dir, name);
		// At 8000 Hz, 16-bit mono takes 2 bytes per frame, so 8000*2*12 zero bytes make 8000*12
		// frames, which is 12 seconds of silence.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000 * 2 * 12]), new AudioFormat(8000, 16, 1, true, false),
				8000 * 12), AudioFileFormat.Type.WAVE, file);
		return new Track2(file, new WavTrack(file));
	}

	@Test
	void inPlaylistOrderTheFadedOutDeckLoadsTheNextTrackOfItsPlaylist() throws Exception {
		// Off means the next track comes from the deck's own playlist, not from the waitlist.
		SystemPreferences.getUM3Preferences().putBoolean("autodj.waitlist_mode", false);
		WaitlistManager.getInstance().tracks.clear();
		Deck one = PlayerManager.getInstance().getDeck(1);
		Deck two = PlayerManager.getInstance().getDeck(2);
		Playlist playlist = one.getPlaylistPanel().getModel();
		playlist.clear();
		playlist.addFiles(Arrays.asList(track("a.wav").getFile(), track("c.wav").getFile()), false);
		// get waits for the load to finish, and its result tells whether it succeeded.
		assertTrue(one.loadTrack(playlist.getTracks().get(0), false).get());
		assertTrue(two.loadTrack(track("b.wav"), false).get());
		// Deck one holds a.wav, so the track after it in its playlist, c.wav, must arrive there.
		fadeFromTheEndOf(one, two, playlist.getTracks().get(1));
	}

	/** From the waitlist's third track on, the first one of the deck's playlist is next, but not the track that has just played. */
	@Test
	void inPlaylistOrderTheWaitlistPassesOverTheTrackJustPlayed() throws Exception {
		SystemPreferences.getUM3Preferences().putBoolean("autodj.waitlist_mode", false);
		Deck one = PlayerManager.getInstance().getDeck(1);
		Deck two = PlayerManager.getInstance().getDeck(2);
		Playlist playlist = one.getPlaylistPanel().getModel();
		playlist.clear();
		playlist.addFiles(Arrays.asList(track("c.wav").getFile(), track("e.wav").getFile()), false);
		// played is c.wav and next is e.wav; d.wav goes on deck two and is not in the playlist.
		Track2 played = playlist.getTracks().get(0), next = playlist.getTracks().get(1), other = track("d.wav");
		WaitlistManager.getInstance().tracks.clear();
		// The waitlist holds a, b, c, d, e, so a and b sit before the played track only in the
		// waitlist; e.wav is the expected result.
		WaitlistManager.getInstance().tracks.addAll(Arrays.asList(track("a.wav"), track("b.wav"), played, other, next));
		assertTrue(one.loadTrack(played, false).get());
		assertTrue(two.loadTrack(other, false).get());
		fadeFromTheEndOf(one, two, next);
	}

	/** The tray's "Next Track" fades from the playing deck to the other loaded one. */
	@Test
	void trayNextTrackFadesToTheOtherDeck() throws Exception {
		Deck one = PlayerManager.getInstance().getDeck(1);
		Deck two = PlayerManager.getInstance().getDeck(2);
		assertTrue(one.loadTrack(track("d.wav"), false).get());
		assertTrue(two.loadTrack(track("e.wav"), false).get());
		SwingUtilities.invokeAndWait(() -> {
			two.startPlayback(false);
			// The "next_track" command runs on the event thread like a tray menu click, after deck
			// two has started playing.
			new TrayMenuListener(null).actionPerformed(new ActionEvent(this, 0, "next_track"));
		});
		Slider crossfader = AudioEngine.getInstance().getMixer().getCrossfader();
		// Polls every 100 ms, for at most 15 s, until deck two stops, which marks the end of the
		// fade.
		for (int i = 0; i < 150 && two.isPlaying(); i++) {
			Thread.sleep(100);
		}
		assertTrue(one.isPlaying());
		assertTrue(crossfader.isFadedLeft());
		one.stop();
	}

	/** Plays the first deck's end with AutoMix on until the faded-out deck holds the expected track. */
	private static void fadeFromTheEndOf(Deck one, Deck two, Track2 expected) throws Exception {
		MixerPanel mixer = AudioEngine.getInstance().getMixer();
		SwingUtilities.invokeAndWait(() -> {
			// The main window is created before the toolbar's AutoMix button is used.
			MainWindow.getInstance();
			// Puts the crossfader on deck one's side first, so the fade AutoMix starts goes toward
			// the other deck; null passes no completion callback.
			mixer.fadeTo(false, one, null);
			one.startPlayback(false);
			// Starting 500 engine length units before the end leaves little to play, so AutoMix
			// reaches the track end quickly.
			one.getEngine().setPosition(one.getEngine().getLength() - 500);
			MainToolbar.getInstance().getAutoMixButton().doClick();
		});
		try {
			// Compares references, so the loop waits for that exact Track2 object, for up to 15 s.
			for (int i = 0; i < 150 && one.getTrack() != expected; i++) {
				Thread.sleep(100);
			}
			assertEquals(expected, one.getTrack());
			assertFalse(one.isPlaying());
			assertTrue(two.isPlaying());
			Slider crossfader = mixer.getCrossfader();
			// Deck 2's side is the crossfader maximum and deck 1's is the minimum, so the value
			// must match whichever deck now plays.
			assertEquals(crossfader.getValue(), two == PlayerManager.getInstance().getDeck(2) ? crossfader.getMaximum() : crossfader.getMinimum());
		} finally {
			// A second click turns AutoMix off again, and stopping two leaves both decks idle for
			// later tests.
			SwingUtilities.invokeAndWait(() -> MainToolbar.getInstance().getAutoMixButton().doClick());
			two.stop();
		}
	}

	/** Each fade takes the played track out of the waitlist, so the next fade loads the track after it. */
	@Test
	void fadesLoadTheWaitlistsTracksInTurn() throws Exception {
		SystemPreferences.getUM3Preferences().putBoolean("autodj.waitlist_mode", true);
		Track2 first = track("a.wav"), second = track("b.wav"), third = track("c.wav"), fourth = track("d.wav");
		WaitlistManager.getInstance().tracks.clear();
		WaitlistManager.getInstance().tracks.addAll(Arrays.asList(first, second, third, fourth));
		Deck one = PlayerManager.getInstance().getDeck(1);
		Deck two = PlayerManager.getInstance().getDeck(2);
		assertTrue(one.loadTrack(first, false).get());
		assertTrue(two.loadTrack(second, false).get());
		fadeFromTheEndOf(one, two, third);
		// Roles swap for the second fade: deck two now plays to its end, and deck one, faded out,
		// must receive d.wav.
		fadeFromTheEndOf(two, one, fourth);
	}
}
