package solvato;

/**
 * The two decks as the track table drives them.
 */
public final class DeckRunners {

	private static DeckRunners instance;

	private final DeckTaskRunner firstDeck = new DeckTaskRunner(PlayerManager.getInstance().getFirstDeck());

	private final DeckTaskRunner secondDeck = new DeckTaskRunner(PlayerManager.getInstance().getSecondDeck());

	public static synchronized DeckRunners getInstance() {
		if (instance == null) {
			instance = new DeckRunners();
		}
		return instance;
	}

	public DeckTaskRunner getFirstDeck() {
		return this.firstDeck;
	}

	public DeckTaskRunner getSecondDeck() {
		return this.secondDeck;
	}

	/**
	 * @return the runner of the deck that has the track, else of the deck for the next track
	 */
	public DeckTaskRunner getRunnerFor(Track2 track) {
		return PlayerManager.getInstance().getDeckFor(track) == this.firstDeck.getDeck() ? this.firstDeck : this.secondDeck;
	}
}
