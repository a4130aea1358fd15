/*
 * Calls PreviewPlayer.requestPlay twice with the same track, table and row, all on the event
 * thread. After each call it checks the singleton player's state: the first call starts playback
 * and shows the window, the second turns both off.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A preview request from a track table plays the track; the same request again stops it and hides the player. */
class PreviewPlayerTest {

	@Test
	void previewPlaysAndStopsATrack(@TempDir File dir) throws Exception {
		File file = new File(dir, "a.wav");
		// At 8000 Hz, 16-bit mono, 8000 × 2 × 4 bytes make 32000 frames, which is four seconds, so
		// the track is still playing when it is checked.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000 * 2 * 4]), new AudioFormat(8000, 16, 1, true, false),
				8000 * 4), AudioFileFormat.Type.WAVE, file);
		Track2 track = new Track2(file, new WavTrack(file));
		SwingUtilities.invokeAndWait(() -> {
			DataTable table = new DataTable(new TrackTableModel(FileArchive.getInstance()));
			PreviewPlayer player = PreviewPlayer.getInstance();
			PreviewPlayer.requestPlay(track, table, 7);
			assertTrue(player.isPlaying());
			assertEquals(track, player.getPreviewItem());
			// The row passed to requestPlay is kept as the player's last row.
			assertEquals(7, player.getLastRow());
			assertTrue(player.isWindowVisible());

			PreviewPlayer.requestPlay(track, table, 7);
			assertFalse(player.isPlaying());
			assertFalse(player.isWindowVisible());
		});
	}
}
