package solvato;

import java.io.File;
import java.nio.IntBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

import model.playernative.gotcha.GAnalyzerOptions;
import model.playernative.gotcha.GAnalyzerResult;
import model.playernative.gotcha.GException;
import model.playernative.gotcha.GFile;
import model.playernative.gotcha.GPlayer;
import model.playernative.gotcha.GPositionGranularity;
import model.playernative.gotcha.GSoundcardChannel;

/**
 * One player of the native engine (GPlayer) with its loaded file, transport, tempo, markers and
 * soundcard routing. Positions and lengths are in milliseconds. A deck or the preview player owns
 * one; initialize() must run before anything else.
 */
public final class PlayerEngine {

	Logger logger = Logger.getLogger(getClass().getName());

	private final int id;
	private GPlayer player;
	private GFile file;
	private boolean previewMode;
	private boolean mixerOutput = true;
	private boolean paused;
	private boolean soundcardOpen;
	private int soundcard;
	private int outputSoundcard;
	private int channel;
	private int bufferSize;
	private double bpm;
	private long startMarker;
	private long endMarker;

	/**
	 * @param id the deck number the player plays for; the preview player has 0
	 */
	public PlayerEngine(int id) {
		this.id = id;
	}

	/**
	 * Creates the native player. The preview and mixer-output modes are set before.
	 */
	public void initialize() {
		this.player = new GPlayer(this.id);
		try {
			this.player.setName(this.previewMode ? "Preview" : "Deck " + this.id);
		} catch (GException e) {
			this.logger.log(Level.WARNING, "", e);
		}
	}

	public void setPreviewMode(boolean previewMode) {
		this.previewMode = previewMode;
	}

	/**
	 * With mixer output the mixer takes the player's signal; without it the player plays straight
	 * to the output soundcard.
	 */
	public void setMixerOutput(boolean mixerOutput) {
		this.mixerOutput = mixerOutput;
	}

	/**
	 * The soundcard of the monitor (cue) output. Takes effect when the soundcard is (re)opened.
	 */
	public void setSoundcard(int soundcard) {
		this.soundcard = soundcard;
	}

	/**
	 * The soundcard of the main output when it doesn't go through the mixer. Takes effect when
	 * the soundcard is (re)opened.
	 */
	public void setOutputSoundcard(int outputSoundcard) {
		this.outputSoundcard = outputSoundcard;
	}

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	/**
	 * Routes the player to the soundcards and channel set; the first load does it too.
	 */
	public void reopenSoundcard() {
		try {
			if (!this.mixerOutput) {
				this.player.setMainChannel(new GSoundcardChannel(this.outputSoundcard, this.channel));
			}
			this.player.setMonitorChannel(new GSoundcardChannel(this.soundcard, this.channel));
			this.soundcardOpen = true;
			this.logger.fine("Player " + this.id + " on soundcard " + this.outputSoundcard + "/" + this.soundcard
					+ ", channel " + this.channel + ", buffer " + this.bufferSize);
		} catch (GException e) {
			this.logger.log(Level.WARNING, "", e);
		}
	}

	public boolean open(String path) {
		return load(new File(path));
	}

	/**
	 * Replaces the loaded track and analyses its tempo. A file that isn't there leaves the player
	 * empty.
	 *
	 * @return whether the track was loaded
	 */
	public boolean load(File track) {
		unload();
		GFile newFile = new GFile(track.getPath());
		if (!newFile.isAvailable()) {
			this.logger.warning("Not found: " + track);
			newFile.delete();
			return false;
		}
		if (!this.soundcardOpen) {
			reopenSoundcard();
		}
		newFile.open();
		this.player.load(newFile);
		// the player refers to the native file, so the wrapper is kept until the next unload
		this.file = newFile;
		GAnalyzerResult result = new GAnalyzerResult();
		newFile.analyzeData(null, IntBuffer.allocate(1), new GAnalyzerOptions(), result, false);
		this.bpm = result.getBpm();
		return true;
	}

	/**
	 * @return the path of the loaded track, or null
	 */
	public String getPath() {
		return this.file == null ? null : this.file.getPath();
	}

	public void unload() {
		this.paused = false;
		if (this.file != null) {
			try {
				this.player.unload();
			} catch (GException e) {
				this.logger.log(Level.WARNING, "", e);
			}
			this.file.close();
			this.file.delete();
			this.file = null;
			this.bpm = 0;
		}
	}

	public void play() {
		try {
			this.player.play(true);
			this.paused = false;
		} catch (GException e) {
			this.logger.warning("Can't play: " + e.getMessage());
		}
	}

	public void pause() {
		try {
			this.player.play(false);
			this.paused = true;
		} catch (GException e) {
			this.logger.warning("Can't pause: " + e.getMessage());
		}
	}

	/**
	 * Stops and goes back to the start of the track.
	 */
	public void stopPlayback() {
		this.paused = false;
		try {
			this.player.stop();
		} catch (GException e) {
			this.logger.warning("Can't stop: " + e.getMessage());
		}
	}

	public boolean isPlaying() {
		return this.player.isPlaying();
	}

	public boolean isPaused() {
		return this.paused;
	}

	/**
	 * Cueing plays the player on its monitor output too.
	 */
	public void setCue(boolean cue) {
		try {
			this.player.setMuteMonitor(!cue);
		} catch (GException e) {
			this.logger.log(Level.WARNING, "", e);
		}
	}

	public long getPosition() {
		return this.player.getPosition(GPositionGranularity.MILLISECONDS, true);
	}

	public void setPosition(long position) {
		try {
			this.player.setPosition((int) position, GPositionGranularity.MILLISECONDS);
		} catch (GException e) {
			this.logger.warning("Can't set position " + position + ": " + e.getMessage());
		}
	}

	public long getLength() {
		return this.player.getLength(GPositionGranularity.MILLISECONDS);
	}

	/**
	 * The position as a fraction of the length, 0 when the length is unknown.
	 */
	public float getRelativePosition() {
		long length = getLength();
		return length > 0 ? (float) getPosition() / length : 0f;
	}

	public void setRelativePosition(float position) {
		setPosition(Math.round(position * getLength()));
	}

	/**
	 * The playing speed as a factor of the normal speed, 1 by default.
	 */
	public double getTempo() {
		return this.player.getPitch();
	}

	public void setTempo(double tempo) {
		this.player.setPitch((float) tempo);
	}

	/**
	 * The beats per minute at the current tempo, 0 when the track's tempo is unknown.
	 */
	public double getBpm() {
		return this.bpm * getTempo();
	}

	public long getStartMarker() {
		return this.startMarker;
	}

	public void setStartMarker(long startMarker) {
		this.startMarker = startMarker;
	}

	public long getEndMarker() {
		return this.endMarker;
	}

	public void setEndMarker(long endMarker) {
		this.endMarker = endMarker;
	}

	/**
	 * True when the end marker lies after the start marker.
	 */
	public boolean hasMarkers() {
		return this.endMarker > this.startMarker;
	}

	/**
	 * Loops playback between the markers while enabled and they are set; with autodelete,
	 * switching the loop off drops the loop points too.
	 */
	public void setMarkersEnabled(boolean enabled, boolean autodelete) {
		try {
			if (enabled && hasMarkers()) {
				this.player.setLoopPoints((int) this.startMarker, (int) this.endMarker);
			}
			this.player.setLoop(enabled && hasMarkers(), autodelete);
		} catch (GException e) {
			this.logger.log(Level.WARNING, "", e);
		}
	}

	public boolean isLoaded() {
		return this.file != null;
	}

	/**
	 * The mixer's levels for this player: volume 0 to 1; gain and the EQ bands as factors, 1 =
	 * unchanged; pan -1 (left) to 1 (right).
	 */
	public void setMixerLevels(float volume, float gain, float pan, float eqLow, float eqMid, float eqHigh) {
		try {
			this.player.setVolume(volume);
			this.player.setGain(gain);
			this.player.setPan(pan);
			this.player.setEqLow(eqLow);
			this.player.setEqMid(eqMid);
			this.player.setEqHigh(eqHigh);
		} catch (GException e) {
			this.logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Stops, unloads and frees the native player.
	 */
	public void close() {
		stopPlayback();
		unload();
		this.player.delete();
	}
}
