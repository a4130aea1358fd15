package solvato;

/**
 * The audio side of the program as a whole: the mixer, and freeing the decks' engines at the end.
 */
public final class AudioEngine {

	private static AudioEngine instance;

	private MixerPanel mixer;

	public static synchronized AudioEngine getInstance() {
		if (instance == null) {
			instance = new AudioEngine();
		}
		return instance;
	}

	/**
	 * @return the mixer, built on first use
	 */
	public synchronized MixerPanel getMixer() {
		if (this.mixer == null) {
			this.mixer = new MixerPanel();
		}
		return this.mixer;
	}

	/**
	 * @return the deck Auto DJ fades from: the other one than the deck it fades to, else the active
	 *         deck
	 */
	public Deck getActivePlayer() {
		Deck next = AutoDj.getInstance().nextSoundPlayer;
		return next == null ? PlayerManager.getInstance().getActiveDeck() : PlayerManager.getInstance().getDeck(3 - next.getDeckNumber());
	}

	/**
	 * Frees the decks' engines; the decks are stopped before.
	 */
	public static void shutdown() {
		PlayerManager.getInstance().getFirstDeck().getEngine().close();
		PlayerManager.getInstance().getSecondDeck().getEngine().close();
	}
}
