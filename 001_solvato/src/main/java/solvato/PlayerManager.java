package solvato;

import javax.swing.ButtonGroup;

/**
 * The two decks, which of them is active, and the sync mode switch they share.
 */
public final class PlayerManager {

	private static PlayerManager instance;

	private final Deck firstDeck;
	private final Deck secondDeck;
	private Deck activeDeck;
	final SyncToggleButton syncToggle = new SyncToggleButton();

	public static synchronized PlayerManager getInstance() {
		if (instance == null) {
			instance = new PlayerManager();
			instance.firstDeck.getSelectButton().setSelected(true);
			// the cue switches and the actions work with the decks
			DeckController.getActionManager();
		}
		return instance;
	}

	private PlayerManager() {
		this.firstDeck = new Deck(1);
		this.secondDeck = new Deck(2);
		ButtonGroup selection = new ButtonGroup();
		selection.add(this.firstDeck.getSelectButton());
		selection.add(this.secondDeck.getSelectButton());
		this.activeDeck = this.firstDeck;
	}

	public Deck getFirstDeck() {
		return this.firstDeck;
	}

	public Deck getSecondDeck() {
		return this.secondDeck;
	}

	/**
	 * @return deck 1 or 2, null for any other number
	 */
	public Deck getDeck(int deckNumber) {
		return deckNumber == 1 ? this.firstDeck : deckNumber == 2 ? this.secondDeck : null;
	}

	/**
	 * @return the deck the user works on, chosen with the decks' select buttons
	 */
	public Deck getActiveDeck() {
		return this.activeDeck;
	}

	void setActiveDeck(Deck deck) {
		this.activeDeck = deck;
	}

	/**
	 * @return the deck for the next track: the one that doesn't play while the other does, else the
	 *         one that is not active
	 */
	public Deck getNextDeck() {
		if (this.firstDeck.isPlaying() != this.secondDeck.isPlaying()) {
			return this.firstDeck.isPlaying() ? this.secondDeck : this.firstDeck;
		}
		return this.activeDeck == this.firstDeck ? this.secondDeck : this.firstDeck;
	}

	/**
	 * @return the deck that has the track loaded, else the deck for the next track
	 */
	public Deck getDeckFor(Track2 track) {
		if (track.equals(this.firstDeck.getTrack())) {
			return this.firstDeck;
		}
		if (track.equals(this.secondDeck.getTrack())) {
			return this.secondDeck;
		}
		return getNextDeck();
	}

	/**
	 * @return the track of the active deck, or null
	 */
	public Track2 getCurrentTrack() {
		return this.activeDeck.getTrack();
	}

	/**
	 * When both decks play, stops the one that is not active.
	 */
	public void ensureOneStopped() {
		if (this.firstDeck.isPlaying() && this.secondDeck.isPlaying()) {
			(this.activeDeck == this.firstDeck ? this.secondDeck : this.firstDeck).stop();
		}
	}

	/**
	 * Plays the decks again that the session pause stopped.
	 */
	public void restore() {
		getEngine().resume();
	}

	/**
	 * @return the transport of both decks
	 */
	public PlaybackControl getEngine() {
		return PlaybackControl.getInstance();
	}
}
