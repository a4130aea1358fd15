package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Logger;

import javax.swing.Timer;

import org.jdesktop.swingworker.SwingWorker;

/**
 * One deck ("sound player"): its player engine, the loaded track, transport, pitch, sync and
 * reverse. The deck's buttons and pitch slider live here; DeckPanel shows them.
 */
public final class Deck {

	/** The pitch range in percent each way, until PlaybackControl sets another. */
	static final int DEFAULT_PITCH_RANGE = 8;

	/** Milliseconds between two refreshes of the deck's time and play state. */
	private static final int REFRESH_MS = 100;

	Logger logger = Logger.getLogger(getClass().getName());

	private final int deckNumber;
	private final PlayerEngine engine;

	/** The track loaded on the deck, or null. */
	public Track2 currentTrack;

	/** The tracks loaded before the current one, the last one first. */
	private final Deque<Track2> history = new ArrayDeque<Track2>();

	/** 0 to 200, 100 is the track's own tempo. */
	private final DecimalSlider pitchSlider = new DecimalSlider(0, 200);
	private int pitchRange = DEFAULT_PITCH_RANGE;
	/** The pitch a pitch bend returns to; null when there is none. */
	private Double bendBase;
	private boolean reverse;

	private final DeckPlayButton playButton;
	private final StopButton stopButton;
	private final AdvanceButton advanceButton;
	private final DeckSelectButton selectButton;
	private final BeatSyncButton beatSyncButton;
	private final DeckToggleButton pitchLockButton;
	private final PlayerStatus playerStatus;
	private final DeckControls controls;
	private final Timer refreshTimer;
	private DeckPanel view;
	private Playlist queue;

	/**
	 * Creates the deck's engine (player number = deck number) and its controls.
	 */
	Deck(int deckNumber) {
		this.deckNumber = deckNumber;
		this.engine = new PlayerEngine(deckNumber);
		// the audio setup gives each deck a main soundcard of its own
		this.engine.setMixerOutput(false);
		this.engine.initialize();
		openSoundcards();
		this.pitchSlider.centerValue();
		this.pitchSlider.addChangeListener(new PitchSliderListener(this));
		this.playButton = new DeckPlayButton(this);
		this.stopButton = new StopButton(this);
		this.advanceButton = new AdvanceButton(this);
		this.selectButton = new DeckSelectButton(this);
		this.beatSyncButton = new BeatSyncButton(this);
		this.pitchLockButton = new DeckToggleButton(this, "soundplayer,b_pitchlock", "lock");
		this.playerStatus = new PlayerStatus(this);
		this.controls = new DeckControls(this);
		this.refreshTimer = new Timer(REFRESH_MS, new DeckRefreshListener(this));
		this.refreshTimer.start();
	}

	/**
	 * Routes the engine to the deck's main and monitor soundcards of the audio setup, with its
	 * latency as the buffer size.
	 */
	void openSoundcards() {
		SystemPreferences settings = SystemPreferences.getInstance();
		int output = 2 * (this.deckNumber - 1);
		this.engine.setOutputSoundcard(settings.audio_getSoundcard(output));
		this.engine.setSoundcard(settings.audio_getSoundcard(output + 1));
		this.engine.setBufferSize(settings.audio_getLatency());
		this.engine.reopenSoundcard();
	}

	public int getDeckNumber() {
		return this.deckNumber;
	}

	public PlayerEngine getEngine() {
		return this.engine;
	}

	public Track2 getTrack() {
		return this.currentTrack;
	}

	/**
	 * @return the tracks queued for this deck (the track table queues its selection here)
	 */
	public synchronized Playlist getQueue() {
		if (this.queue == null) {
			this.queue = new Playlist("Deck " + this.deckNumber);
		}
		return this.queue;
	}

	/**
	 * @return the view of the deck's playlist (its queue)
	 */
	public PlaylistPanel getPlaylistPanel() {
		return getQueue().getView();
	}

	/**
	 * @return whether the engine holds a track
	 */
	public boolean isLoaded() {
		return this.engine.isLoaded();
	}

	public boolean isPlaying() {
		return this.engine.isPlaying();
	}

	/**
	 * Loads the deck's track into the engine again, e.g. after the engine was emptied.
	 */
	public void load() {
		if (this.currentTrack != null) {
			loadTrack(this.currentTrack, false);
		}
	}

	/**
	 * Loads a track in the background. The track it replaces can be gone back to with
	 * previousTrack().
	 *
	 * @param autoStart whether the deck plays once the track is loaded
	 * @param callbacks run on the event thread once the load has ended
	 * @return the running load; its result says whether the track was loaded
	 */
	public SwingWorker<Boolean, Object> loadTrack(Track2 track, boolean autoStart, Runnable... callbacks) {
		DeckLoadTask task = new DeckLoadTask(this, track, autoStart, true, callbacks);
		task.execute();
		return task;
	}

	/**
	 * Loads the track that was on the deck before the current one.
	 *
	 * @return the running load, or null when no track was loaded before
	 */
	public SwingWorker<Boolean, Object> previousTrack() {
		Track2 previous;
		synchronized (this) {
			previous = this.history.poll();
		}
		if (previous == null) {
			return null;
		}
		DeckLoadTask task = new DeckLoadTask(this, previous, false, false, new Runnable[0]);
		task.execute();
		return task;
	}

	/**
	 * Replaces the engine's track; a file that can't be loaded leaves the deck empty.
	 *
	 * @param remember whether the replaced track is kept for previousTrack()
	 */
	synchronized boolean loadNow(Track2 track, boolean remember) {
		if (remember && this.currentTrack != null && !this.currentTrack.equals(track)) {
			this.history.push(this.currentTrack);
		}
		boolean loaded = this.engine.load(track.getFile());
		this.currentTrack = loaded ? track : null;
		applyTempo();
		return loaded;
	}

	/**
	 * Tells the program about an ended load (on the event thread).
	 */
	void loadDone(boolean loaded, boolean autoStart) {
		this.playerStatus.refresh();
		PlayerEvent event = new PlayerEvent(loaded ? 0 : 14);
		event.deck = this.controls;
		event.player = this;
		event.track = this.currentTrack;
		EventBus.getInstance().fireEvent(event);
		if (loaded && autoStart) {
			startPlayback(false);
		}
	}

	/**
	 * Stops the deck and empties it.
	 */
	public void clear() {
		stop();
		synchronized (this) {
			this.engine.unload();
			this.currentTrack = null;
		}
		loadDone(false, false);
	}

	/**
	 * Plays the loaded track.
	 *
	 * @return false when no track is loaded
	 */
	boolean play() {
		if (!isLoaded()) {
			this.logger.warning("No track loaded on deck " + this.deckNumber);
			return false;
		}
		this.engine.play();
		return true;
	}

	/**
	 * Starts playing, as a click on play does.
	 *
	 * @param select whether the deck becomes the active deck too
	 */
	public void startPlayback(boolean select) {
		this.playButton.setSelected(true);
		if (select) {
			this.selectButton.setSelected(true);
		}
	}

	public void pause() {
		this.playButton.setSelected(false);
	}

	/**
	 * Stops and goes back to the start of the track.
	 */
	public void stop() {
		this.playButton.setSelected(false);
		this.engine.stopPlayback();
		this.playerStatus.refresh();
	}

	/**
	 * Brings the time shown and the play button up to the engine: a track that played to its end
	 * is stopped.
	 */
	void refresh() {
		if (this.playButton.isSelected() && !this.engine.isPlaying()) {
			this.playButton.setSelected(false);
		}
		this.playerStatus.refresh();
	}

	/**
	 * Stops the deck's refreshing and playing when the program ends.
	 */
	public void shutdown() {
		this.refreshTimer.stop();
		this.engine.stopPlayback();
	}

	/**
	 * Glides the crossfader away from the deck or to it.
	 *
	 * @param out true to fade the deck out (to the other deck's end), false to fade it in
	 * @param whenDone run when the crossfader has arrived; may be null
	 */
	public void startFade(boolean out, int ms, Runnable whenDone) {
		Slider crossfader = AudioEngine.getInstance().getMixer().getCrossfader();
		boolean toRight = this.deckNumber == 1 ? out : !out;
		crossfader.fadeTo(toRight ? crossfader.getMaximum() : crossfader.getMinimum(), ms, whenDone);
	}

	/**
	 * Stops a running crossfade.
	 */
	public void resetFade() {
		AudioEngine.getInstance().getMixer().getCrossfader().stopFading();
	}

	/**
	 * @return the pitch the slider shows, -100 to 100 (in hundredths of the pitch range)
	 */
	public double getPitch() {
		return this.pitchSlider.getDoubleValue() - 100;
	}

	public DecimalSlider getPitchSlider() {
		return this.pitchSlider;
	}

	public boolean isPitchLocked() {
		return this.pitchLockButton.isSelected();
	}

	/**
	 * Takes the pitch the slider shows as the one a pitch bend returns to, unless a bend is running
	 * or the pitch is locked.
	 */
	public void refreshPitch() {
		if (this.bendBase == null && !isPitchLocked()) {
			this.bendBase = getPitch();
		}
	}

	/**
	 * Ends a pitch bend or a scratch: the slider goes back to the pitch from before the bend, and
	 * the deck plays at the slider's tempo.
	 */
	void endPitchBend() {
		if (this.bendBase != null && !isPitchLocked()) {
			this.pitchSlider.setFineValue(this.bendBase + 100);
		}
		this.bendBase = null;
		applyTempo();
	}

	/**
	 * @param range the pitch range in percent each way
	 */
	void setPitchRange(int range) {
		this.pitchRange = range;
		applyTempo();
	}

	/**
	 * Plays at the tempo the pitch slider sets, backwards when reversed.
	 */
	void applyTempo() {
		double tempo = 1 + getPitch() / 100 * this.pitchRange / 100;
		this.engine.setTempo(this.reverse ? -tempo : tempo);
	}

	public void setReverse(boolean reverse) {
		this.reverse = reverse;
		applyTempo();
	}

	/**
	 * Sets the deck's tempo so that its BPM is the other deck's BPM, as far as the pitch range
	 * goes. With beat, the deck also jumps to the same place in the beat as the other deck (beats
	 * counted from the start of each track).
	 */
	public void syncBpm(boolean beat) {
		Deck other = PlayerManager.getInstance().getDeck(3 - this.deckNumber);
		double otherBpm = Math.abs(other.engine.getBpm());
		double ownBpm = Math.abs(this.engine.getBpm() / this.engine.getTempo());
		if (!(otherBpm > 0) || !(ownBpm > 0)) {
			this.logger.info("Deck " + this.deckNumber + ": no tempo to sync");
			return;
		}
		this.pitchSlider.setFineValue(100 + (otherBpm / ownBpm - 1) * 10000 / this.pitchRange);
		if (beat) {
			double otherBeat = 60000 / Math.abs(other.engine.getBpm() / other.engine.getTempo());
			double phase = other.engine.getPosition() % otherBeat / otherBeat;
			double ownBeat = 60000 / ownBpm;
			long position = this.engine.getPosition();
			this.engine.setPosition(Math.round(Math.floor(position / ownBeat) * ownBeat + phase * ownBeat));
		}
	}

	public ObservableButton getPlayButton() {
		return this.playButton;
	}

	public DeckButton getAdvanceButton() {
		return this.advanceButton;
	}

	public DeckButton getStopButton() {
		return this.stopButton;
	}

	public DeckToggleButton getSelectButton() {
		return this.selectButton;
	}

	public DeckButton getBeatSyncButton() {
		return this.beatSyncButton;
	}

	DeckToggleButton getPitchLockButton() {
		return this.pitchLockButton;
	}

	/**
	 * @return the sync mode switch; both decks and the toolbar share it
	 */
	public SyncToggleButton getSyncToggleButton() {
		return PlayerManager.getInstance().syncToggle;
	}

	public PlayerStatus getPlayerStatus() {
		return this.playerStatus;
	}

	/**
	 * @return the deck's mixer channel
	 */
	public MixerChannel getVolumeControl() {
		return Mixer.getInstance().getChannel(this.deckNumber);
	}

	public DeckControls getControls() {
		return this.controls;
	}

	public DeckPanel getView() {
		return this.view;
	}

	void setView(DeckPanel view) {
		this.view = view;
	}
}
