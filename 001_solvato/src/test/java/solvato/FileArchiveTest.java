/*
 * Imports generated WAV folders through the import service and checks the archive's lookups
 * against them: by folder with and without subfolders, by title, by group, and by index ranges.
 * Each test builds its own temp folder and queries only by that folder or by a group named after
 * it.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The library imports audio files, finds them by folder and group, and pages. */
class FileArchiveTest {

	@BeforeAll
	static void startImports() {
		// The import service is started once for the class, before any test calls importFiles.
		ImportService.getInstance().start();
	}

	private static File folderWithWavs(int count) throws Exception {
		File folder = Files.createTempDirectory("music").toFile();
		for (int i = 1; i <= count; i++) {
			writeWav(new File(folder, "Artist " + i + " - Title " + i + ".wav"));
		}
		// A non-audio file sits beside the WAVs, and the expected counts below leave it out.
		new File(folder, "notes.txt").createNewFile();
		return folder;
	}

	private static void writeWav(File file) throws Exception {
		// This is 44100 Hz, 16-bit mono: 2205 frames of 2 bytes fill the 4410 zero bytes, giving
		// 50 ms of silence.
		AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[4410]), format, 2205),
				AudioFileFormat.Type.WAVE, file);
	}

	private static int importFolder(File folder, BaseEntry group) throws Exception {
		// get() blocks until the import has finished and yields the number of files it added.
		return ImportService.getInstance().importFiles(folder, true, group).get();
	}

	@Test
	void importedFolderIsFoundByFolderAndByGroup() throws Exception {
		File folder = folderWithWavs(2);
		File sub = new File(folder, "sub");
		sub.mkdir();
		writeWav(new File(sub, "Solo.wav"));
		FileArchive archive = FileArchive.getInstance();
		BaseEntry group = archive.getGroup("Imported " + folder.getName());

		// Three files: the two WAVs in the folder plus Solo.wav in sub; notes.txt is not counted.
		assertEquals(3, importFolder(folder, group));
		assertEquals(0, importFolder(folder, group), "files already held are not imported again");

		// The folder index holds only the folder's own two files, while countTracks with true
		// below also takes in sub, giving 3.
		ArrayList<Track2> inFolder = archive.getTrackIndex().getTracksInFolder(folder);
		assertEquals(2, inFolder.size());
		assertEquals("Artist 1", archive.getTracks(null, "Title 1").get(0).getArtist());
		assertEquals(3, archive.countTracks(new FolderQuery(folder), true));
		assertEquals(1, archive.countTracks(new FolderQuery(sub), false));
		assertEquals(3, archive.getGroupTracks(group.getGroupId()).size());
		assertEquals(3, archive.countTracks(group, false));
	}

	@Test
	void pagingReturnsTheAskedRange() throws Exception {
		File folder = folderWithWavs(5);
		importFolder(folder, null);
		FileArchive archive = FileArchive.getInstance();
		FolderQuery query = new FolderQuery(folder);
		ArrayList<Track2> all = archive.loadAllTracks(query);

		// queryTrackRange takes a start and a count: (1, 2) gives indexes 1 and 2, and (4, 10) is
		// cut off at the five tracks, leaving only index 4.
		assertEquals(all.subList(1, 3), archive.queryTrackRange(query, 1, 2));
		assertEquals(all.subList(4, 5), archive.queryTrackRange(query, 4, 10));
		// queryTracks takes a start and an exclusive end instead: (2, 4) yields indexes 2 and 3,
		// and -1, -1 yields all 5.
		assertEquals(all.subList(2, 4), archive.queryTracks(query, false, 2, 4));
		assertEquals(5, archive.queryTracks(query, false, -1, -1).size());
	}
}
