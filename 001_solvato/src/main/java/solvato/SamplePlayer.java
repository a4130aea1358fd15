package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays the sampler's samples, each slot on a player engine of its own (player 10 + slot), at the
 * sampler's volume. The samples are kept in the system preferences.
 */
public final class SamplePlayer {
	static final int SLOTS = 16;

	private final Sample[] samples = new Sample[SLOTS + 1];
	private final PlayerEngine[] engines = new PlayerEngine[SLOTS + 1];
	private float volume = 1f;

	SamplePlayer() {
		SystemPreferences preferences = SystemPreferences.getInstance();
		for (int slot = 1; slot <= SLOTS; slot++) {
			String path = preferences.getSamplerSample(slot);
			if (path != null) {
				this.samples[slot] = new Sample(slot, new File(path), preferences.isSamplerDirectPlay(slot));
			}
		}
	}

	/**
	 * @return the samples of the slots that have one, by slot
	 */
	public synchronized ArrayList<Sample> getSamples() {
		ArrayList<Sample> result = new ArrayList<Sample>();
		for (Sample sample : this.samples) {
			if (sample != null) {
				result.add(sample);
			}
		}
		return result;
	}

	/**
	 * Puts a sound file into a slot and keeps it in the preferences.
	 */
	synchronized void setSample(int slot, File file, boolean directPlay) {
		stop(slot);
		this.samples[slot] = new Sample(slot, file, directPlay);
		SystemPreferences.getInstance().setSamplerSample(slot, file.getPath(), directPlay);
	}

	/**
	 * Plays the slot's sample from its start.
	 *
	 * @return false when the slot has no sample or its file can't be loaded
	 */
	synchronized boolean play(int slot) {
		Sample sample = this.samples[slot];
		if (sample == null) {
			return false;
		}
		if (this.engines[slot] == null) {
			this.engines[slot] = new PlayerEngine(10 + slot);
			this.engines[slot].initialize();
		}
		PlayerEngine engine = this.engines[slot];
		if (!engine.load(sample.getFile())) {
			return false;
		}
		engine.setMixerLevels(this.volume, 1f, 0f, 1f, 1f, 1f);
		if (!sample.isDirectPlay()) {
			engine.setStartMarker(0);
			engine.setEndMarker(engine.getLength());
			engine.setMarkersEnabled(true, false);
		}
		engine.play();
		return true;
	}

	synchronized void stop(int slot) {
		if (this.engines[slot] != null) {
			this.engines[slot].stopPlayback();
		}
	}

	synchronized boolean isPlaying(int slot) {
		return this.engines[slot] != null && this.engines[slot].isPlaying();
	}

	/**
	 * @param percent 0 to 100, for the playing samples and those started later
	 */
	synchronized void setVolume(int percent) {
		this.volume = percent / 100f;
		for (PlayerEngine engine : this.engines) {
			if (engine != null) {
				engine.setMixerLevels(this.volume, 1f, 0f, 1f, 1f, 1f);
			}
		}
	}
}
