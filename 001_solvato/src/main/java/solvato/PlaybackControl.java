package solvato;

/**
 * The transport of both decks together: start, pause, stop, the pause of a session, the pitch
 * range, and stopping everything when the program ends.
 */
public final class PlaybackControl {

	private static PlaybackControl instance;

	/** The decks the session pause stopped, to be played again by resume(). */
	private boolean firstPaused;
	private boolean secondPaused;

	public static synchronized PlaybackControl getInstance() {
		if (instance == null) {
			instance = new PlaybackControl();
		}
		return instance;
	}

	/**
	 * @return the decks
	 */
	public PlayerManager getDecks() {
		return PlayerManager.getInstance();
	}

	/**
	 * Plays the chosen decks that have a track.
	 */
	public void start(boolean first, boolean second) {
		if (first && getDecks().getFirstDeck().isLoaded()) {
			getDecks().getFirstDeck().startPlayback(false);
		}
		if (second && getDecks().getSecondDeck().isLoaded()) {
			getDecks().getSecondDeck().startPlayback(false);
		}
	}

	/**
	 * Pauses the chosen decks.
	 */
	public void pause(boolean first, boolean second) {
		if (first) {
			getDecks().getFirstDeck().pause();
		}
		if (second) {
			getDecks().getSecondDeck().pause();
		}
	}

	/**
	 * Pauses the playing decks for a session pause; resume() plays them again.
	 */
	public void pause() {
		this.firstPaused = getDecks().getFirstDeck().isPlaying();
		this.secondPaused = getDecks().getSecondDeck().isPlaying();
		pause(true, true);
	}

	/**
	 * Carries out the commands in order.
	 */
	public void send(PlayerCommand... commands) {
		for (PlayerCommand command : commands) {
			if (command.code == PlayerCommand.SESSION) {
				if (command.on) {
					resume();
				} else {
					pause();
				}
			}
		}
	}

	void resume() {
		start(this.firstPaused, this.secondPaused);
		reset();
	}

	/**
	 * Stops both decks.
	 */
	public void stop() {
		getDecks().getFirstDeck().stop();
		getDecks().getSecondDeck().stop();
	}

	/**
	 * Sets the pitch range.
	 *
	 * @param range the range in percent each way, e.g. 8 for +/-8 %
	 * @param allDecks true for both decks, false for the active deck only
	 */
	public void setFlag(int range, boolean allDecks) {
		if (allDecks) {
			getDecks().getFirstDeck().setPitchRange(range);
			getDecks().getSecondDeck().setPitchRange(range);
		} else {
			getDecks().getActiveDeck().setPitchRange(range);
		}
	}

	/**
	 * Stops the playing decks in a thread of their own.
	 *
	 * @param brake whether the decks slow down to a halt, as a turntable does, instead of
	 *        stopping at once
	 * @return the started thread, to wait for
	 */
	public Thread stopAll(boolean brake) {
		Thread thread = new Thread(new PlayerStopTask(getDecks(), brake), "Stop players");
		thread.start();
		return thread;
	}

	/**
	 * Forgets the decks the session pause stopped.
	 */
	public void reset() {
		this.firstPaused = false;
		this.secondPaused = false;
	}
}
