package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A player's position rules: relative positions (the preview's seeking) and loops between markers. */
class PlayerEngineTest {

	@TempDir
	File dir;

	/** A silent two-second WAV file. */
	private File track() throws Exception {
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		File file = new File(dir, "track.wav");
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[32000]), format, 16000),
				AudioFileFormat.Type.WAVE, file);
		return file;
	}

	private static PlayerEngine engine() {
		PlayerEngine engine = new PlayerEngine(1);
		engine.initialize();
		return engine;
	}

	/** The preview player carries the relative position over to the next track. */
	@Test
	void relativePositionScalesWithTheLength() throws Exception {
		PlayerEngine engine = engine();
		engine.load(track());
		engine.setRelativePosition(0.25f);
		assertEquals(500, engine.getPosition());
		assertEquals(0.25f, engine.getRelativePosition(), 0.001f);
	}

	/** Enabled markers loop playback between them; markers without an end loop nothing. */
	@Test
	void markersLoopPlayback() throws Exception {
		PlayerEngine engine = engine();
		engine.load(track());
		engine.setStartMarker(100);
		engine.setEndMarker(300);
		engine.setMarkersEnabled(true, false);
		engine.setPosition(250);
		engine.play();
		Thread.sleep(300);
		long position = engine.getPosition();
		assertTrue(position >= 100 && position < 300, "position " + position);
		engine.setEndMarker(0);
		engine.setMarkersEnabled(true, false);
		Thread.sleep(300);
		assertTrue(engine.getPosition() > 300, "position " + engine.getPosition());
	}
}
