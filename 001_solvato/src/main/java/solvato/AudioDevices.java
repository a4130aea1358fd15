package solvato;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

/**
 * The soundcards of this machine and the player engines opened on them outside the decks.
 */
public final class AudioDevices {

	/** The entry of the recording devices that stands for none. */
	private static final String NO_DEVICE = "none";

	private static AudioDevices instance;

	private final List<PlayerEngine> engines = new ArrayList<PlayerEngine>();

	public static synchronized AudioDevices getInstance() {
		if (instance == null) {
			instance = new AudioDevices();
		}
		return instance;
	}

	/**
	 * The preview player's engine: player 0, beside the decks 1 and 2. Closed by close().
	 */
	public synchronized PlayerEngine createPreviewEngine() {
		PlayerEngine engine = new PlayerEngine(0);
		this.engines.add(engine);
		return engine;
	}

	/**
	 * Closes the engines created here.
	 */
	public synchronized void close() {
		for (PlayerEngine engine : this.engines) {
			engine.close();
		}
		this.engines.clear();
	}

	/**
	 * The names of the soundcards that can play; a soundcard setting is an index into them.
	 */
	public String[] getPlaybackDevices() {
		return getDevices(SourceDataLine.class);
	}

	/**
	 * The names of the soundcards that can record, after a first entry for no device: an input's
	 * recording device 0 is none (InputsPreferencesDialog).
	 */
	public String[] getRecordingDevices() {
		List<String> names = new ArrayList<String>(Arrays.asList(getDevices(TargetDataLine.class)));
		names.add(0, NO_DEVICE);
		return names.toArray(new String[names.size()]);
	}

	private static String[] getDevices(Class<? extends Line> lineClass) {
		List<String> names = new ArrayList<String>();
		Line.Info lineInfo = new Line.Info(lineClass);
		for (Mixer.Info info : AudioSystem.getMixerInfo()) {
			Mixer mixer = AudioSystem.getMixer(info);
			if (mixer.getSourceLineInfo(lineInfo).length > 0 || mixer.getTargetLineInfo(lineInfo).length > 0) {
				names.add(info.getName());
			}
		}
		return names.toArray(new String[names.size()]);
	}
}
