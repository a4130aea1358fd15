package solvato;

import org.jdesktop.swingworker.SwingWorker;

/**
 * The track table's way to one deck: loads tracks into it and queues them on it.
 */
public final class DeckTaskRunner {

	private final Deck deck;

	DeckTaskRunner(Deck deck) {
		this.deck = deck;
	}

	public Deck getDeck() {
		return this.deck;
	}

	/**
	 * @return the deck, which plays what the runner loads
	 */
	public Deck getPlayer() {
		return this.deck;
	}

	public void loadItem(Track2 item, Runnable... callbacks) {
		this.deck.loadTrack(item, false, callbacks);
	}

	/**
	 * @return a load of the track into the deck, not yet started; a preview load is not noted in
	 *         the deck's history
	 */
	public SwingWorker<Boolean, Object> createTask(AudioTrack track, boolean isPreview, Runnable... callbacks) {
		return new DeckLoadTask(this.deck, track, false, !isPreview, callbacks);
	}
}
