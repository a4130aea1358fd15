/*
 * Writes a data folder holding one WAV and a PluginRegistry.DATA_FILE that lists it and a file
 * that does not exist. It then runs the importer task for that folder and reads the result back
 * from the archive.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;

/** The BPM-Studio importer adds the tracks of a data folder's groups.gps that have a file. */
class PluginRegistryTest {

	@Test
	void dataFolderTracksAreImportedWithTheirBpm() throws Exception {
		File data = Files.createTempDirectory("bpmstudio").toFile();
		File wav = new File(data, "track.wav");
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[4410]),
				new AudioFormat(44100, 16, 1, true, false), 2205), AudioFileFormat.Type.WAVE, wav);
		// A CSV with a header row; the quoted "128,5" uses a decimal comma and must come out as
		// 128.5.
		Files.write(new File(data, PluginRegistry.DATA_FILE).toPath(), Arrays.asList("path,artist,title,bpm",
				wav.getPath() + ",Old,Tune,\"128,5\"", new File(data, "missing.wav").getPath() + ",X,Y,100"));

		PluginRegistry task = new PluginRegistry(0);
		task.setDataDirectory(data);
		task.execute();

		// get() waits for the task; the result is 1 because only the row whose file exists is
		// imported.
		assertEquals(1, task.get().intValue());
		Track2 track = FileArchive.getInstance().getTracksInFolder(data).get(0);
		assertEquals("Tune", track.getTitle());
		assertEquals(128.5, track.getBpm());
	}
}
