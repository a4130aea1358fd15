/*
 * Saves a track titled "Before", persists the archive and backs it up, then retitles the track
 * "After". Restoring the single backup file must bring back "Before" and drop "After". Restoring
 * an empty temporary .ufa file must return false and leave one "Before" track.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** A backup of the library brings it back as it was. */
class BackupTest {

	@Test
	void backupRestoresTheLibraryAndABrokenOneChangesNothing() throws Exception {
		FileArchive archive = FileArchive.getInstance();
		Track2 track = new Track2();
		track.setTitle("Before");
		archive.saveTrack(track);
		// Persisting before the backup makes the backup hold the saved "Before" state.
		archive.persist();
		ArchiveWindow.backup();
		track.setTitle("After");
		archive.saveTrack(track);

		File[] backups = SystemPreferences.getInstance().fa_getCurrentFileArchiveBackupsDirectory()
				.listFiles(new UfaFileFilter(null));
		// Exactly one matching file must be in the backups directory, so the restore below uses
		// the backup just made.
		assertEquals(1, backups.length);
		assertTrue(ArchiveWindow.restore(backups[0]));
		assertEquals("Before", archive.getTracks(null, "Before").get(0).getTitle());
		assertTrue(archive.getTracks(null, "After").isEmpty());

		File broken = Files.createTempFile("broken", ".ufa").toFile();
		assertFalse(ArchiveWindow.restore(broken));
		assertEquals(1, archive.getTracks(null, "Before").size());
	}
}
