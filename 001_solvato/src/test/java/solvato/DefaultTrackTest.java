/*
 * Builds a tagged MP3 in a temp folder with jaudiotagger and imports the folder through
 * ImportService. The library track found by that path must carry the file's title, artist, genre,
 * BPM, length and cover. The test then edits title, BPM and rating, writes them with
 * MetaFileWriter, and reads the file back through FadeableWindow.trackFromPath. A second test uses
 * 100 zero bytes named "artist - title.mp3". It expects the name to supply artist and title, and
 * expects the write to fail.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.junit.jupiter.api.Test;

/** MP3 tags reach the library and the cover panel, and tag edits reach the file. */
class DefaultTrackTest {

	/** 100 silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz), about 2.6 s, with an ID3v2 tag and a picture. */
	private static File taggedMp3(File folder) throws Exception {
		File file = new File(folder, "track01.mp3");
		// A 128 kbit/s, 44.1 kHz Layer III frame without padding is 144*128000/44100 = 417 bytes
		// and holds 1152 samples. 100 frames therefore last 115200/44100 ≈ 2.612 s, the 2612 ms
		// checked below.
		byte[] frame = new byte[417];
		// The first three bytes are the frame header described in the method comment; every other
		// byte stays zero.
		frame[0] = (byte) 0xFF;
		frame[1] = (byte) 0xFB;
		frame[2] = (byte) 0x90;
		try (FileOutputStream out = new FileOutputStream(file)) {
			for (int i = 0; i < 100; i++) {
				out.write(frame);
			}
		}
		File picture = new File(folder, "cover.png");
		// A blank 8x8 PNG is enough to serve as the embedded picture.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
		AudioFile mp3 = AudioFileIO.read(file);
		Tag tag = mp3.getTagOrCreateAndSetDefault();
		tag.setField(FieldKey.TITLE, "Night Drive");
		tag.setField(FieldKey.ARTIST, "The Testers");
		tag.setField(FieldKey.GENRE, "House");
		tag.setField(FieldKey.BPM, "124");
		tag.setField(ArtworkFactory.createArtworkFromFile(picture));
		// commit writes the tag into the file on disk before the import reads it.
		mp3.commit();
		return file;
	}

	@Test
	void importedMp3HasItsTagsAndATagEditReachesTheFile() throws Exception {
		File folder = Files.createTempDirectory("music").toFile();
		File mp3 = taggedMp3(folder);
		ImportService.getInstance().start();
		// get waits for the import to finish before the archive is queried.
		ImportService.getInstance().importFiles(folder, false, null).get();

		Track2 track = FileArchive.getInstance().findTrack(mp3.getAbsoluteFile());
		assertEquals("Night Drive", track.getTitle());
		assertEquals("The Testers", track.getArtist());
		assertEquals("House", track.getGenre());
		assertEquals(124, track.getBpm());
		// Allows 10 ms either way around 2612.
		assertEquals(2612, track.getLength(), 10);
		assertNotNull(track.getCoverImage(), "the cover panel reads the embedded picture");

		track.setTitle("Night Drive (Edit)");
		// BPM is set from a string and read back as 125.5, so a fractional value must survive the
		// write.
		track.setBpm("125.5");
		track.setRating(4);
		assertTrue(MetaFileWriter.getInstance().writeMetaInformation(track, false));
		Track3 written = FadeableWindow.trackFromPath(mp3.getPath());
		assertEquals("Night Drive (Edit)", written.getTitle());
		assertEquals(125.5, written.getBpm());
		assertEquals(4, written.getRating());
		// Artist was not edited, so it must survive the rewrite unchanged.
		assertEquals("The Testers", written.getArtist());
	}

	@Test
	void fileTheTagLibraryCantReadTakesItsNameAndIsNotSaved() throws Exception {
		File file = new File(Files.createTempDirectory("music").toFile(), "Some Artist - Some Title.mp3");
		// 100 zero bytes hold no readable MP3 data, so artist and title must come from the file
		// name's parts on either side of " - ".
		Files.write(file.toPath(), new byte[100]);
		Track2 track = new Track2(file, FadeableWindow.trackFromPath(file.getPath()));

		assertEquals("Some Artist", track.getArtist());
		assertEquals("Some Title", track.getTitle());
		assertFalse(MetaFileWriter.getInstance().writeMetaInformation(track, false));
	}
}
