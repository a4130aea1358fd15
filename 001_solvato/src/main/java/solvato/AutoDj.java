package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Timer;

/**
 * The automatic DJ (AutoMix): while it runs, it watches the playing deck and, when the rest of its
 * track is no longer than the crossfade time, starts the next deck and glides the crossfader over
 * to it. After the fade the steps stop the faded-out deck, load the next track onto it (from the
 * waitlist or the deck's playlist, or the same track again in DJ mode) and mark it in the
 * waitlist.
 */
public final class AutoDj {

	/** Milliseconds between two looks at the playing deck. */
	private static final int CHECK_MS = 250;

	private static AutoDj instance;

	Logger logger = Logger.getLogger(getClass().getName());

	SystemPreferences preferences = SystemPreferences.getInstance();

	PlaybackControl playerControl = PlaybackControl.getInstance();

	/** True while AutoMix is off. */
	volatile boolean stopped = true;

	/** Set when there was no next deck to fade to. */
	boolean finished;

	/** A button selected once the next track is on its way; null when none. */
	AbstractButton pendingButton;

	/** The deck a fade goes to next: the one that doesn't play; null while no deck plays. */
	Deck nextSoundPlayer;

	/** Told when the running fade has ended. */
	AutoDjFadeListener fadeListener;

	private boolean enabled = true;
	private boolean paused;
	private boolean fading;
	private final Timer timer = new Timer(CHECK_MS, new AutoDjCheckListener(this));

	public static synchronized AutoDj getInstance() {
		if (instance == null) {
			instance = new AutoDj();
		}
		return instance;
	}

	private AutoDj() {
	}

	/**
	 * @param mode 2 starts AutoMix, any other mode ends it
	 */
	public void setMode(int mode) {
		setAutoMixOn(mode == 2);
	}

	public void setAutoMixOn(boolean on) {
		this.stopped = !on;
		this.finished = false;
		this.fading = false;
		if (on && this.enabled) {
			this.timer.start();
		} else {
			this.timer.stop();
		}
		// the sync mode rests while AutoMix runs
		AutoMixSyncManager.getInstance().applySyncMode();
		this.logger.info("AutoMix " + (on ? "on" : "off"));
	}

	public boolean isAutoMixRunning() {
		return !this.stopped && this.enabled;
	}

	/**
	 * A paused AutoMix starts no fade; a running fade goes on.
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	/**
	 * Turned off when the program ends: AutoMix stops and can't be started again.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (!enabled) {
			setAutoMixOn(false);
		}
	}

	/**
	 * @return the crossfade time in milliseconds, the mixer's setting
	 */
	public int getFadeTime() {
		return AudioEngine.getInstance().getMixer().getFadeTime();
	}

	/**
	 * Starts the fade to the next deck once the playing deck's track is about to end.
	 */
	void check() {
		if (!isAutoMixRunning() || this.paused || this.fading) {
			return;
		}
		Deck playing = getPlayingDeck();
		if (playing == null) {
			return;
		}
		PlayerEngine engine = playing.getEngine();
		if (engine.getLength() - engine.getPosition() <= getFadeTime()) {
			fadeToNext(playing);
		}
	}

	/**
	 * Fades from the playing deck to the other one at once, as the next-track button asks.
	 */
	void fadeNow() {
		Deck playing = getPlayingDeck();
		if (playing != null && !this.fading) {
			fadeToNext(playing);
		}
	}

	/**
	 * Takes the deck a fade goes to after a deck started or stopped: while one deck plays, the other
	 * one; while none plays, none. While both play (a fade) it stays.
	 */
	void refreshNextDeck() {
		Deck first = PlayerManager.getInstance().getFirstDeck();
		Deck second = PlayerManager.getInstance().getSecondDeck();
		if (first.isPlaying() != second.isPlaying()) {
			this.nextSoundPlayer = first.isPlaying() ? second : first;
		} else if (!first.isPlaying()) {
			this.nextSoundPlayer = null;
		}
	}

	/**
	 * @return the deck that plays; of two, the one the crossfader is on
	 */
	private Deck getPlayingDeck() {
		Deck first = PlayerManager.getInstance().getFirstDeck();
		Deck second = PlayerManager.getInstance().getSecondDeck();
		if (first.isPlaying() && second.isPlaying()) {
			return AudioEngine.getInstance().getMixer().getCrossfader().isFadedLeft() ? first : second;
		}
		return first.isPlaying() ? first : second.isPlaying() ? second : null;
	}

	/**
	 * Starts the other deck and glides the crossfader over to it; without a track there, AutoMix
	 * is finished.
	 */
	private void fadeToNext(Deck playing) {
		this.nextSoundPlayer = playing == PlayerManager.getInstance().getFirstDeck()
				? PlayerManager.getInstance().getSecondDeck() : PlayerManager.getInstance().getFirstDeck();
		if (!this.nextSoundPlayer.isLoaded()) {
			this.logger.info("AutoDJ finished, no next track loaded");
			this.finished = true;
			return;
		}
		this.fading = true;
		this.fadeListener = new AutoDjFadeListener(this);
		this.nextSoundPlayer.startPlayback(false);
		AudioEngine.getInstance().getMixer().fadeTo(true, this.nextSoundPlayer, this.fadeListener);
	}

	/**
	 * The fade has ended: the deck the crossfader left gets the next track, and the waitlist shows
	 * it. (nextSoundPlayer may have changed meanwhile, when the faded-out track ended.)
	 */
	void taskDone() {
		this.fading = false;
		Deck fadedOut = AudioEngine.getInstance().getMixer().getCrossfader().isFadedLeft()
				? PlayerManager.getInstance().getSecondDeck() : PlayerManager.getInstance().getFirstDeck();
		new AutoDjFadeStep(this, fadedOut).execute();
		new AutoDjResetStep(this).execute();
		AutoDjPrepareStep prepareStep = new AutoDjPrepareStep(this);
		prepareStep.prepare();
		prepareStep.execute();
	}
}
