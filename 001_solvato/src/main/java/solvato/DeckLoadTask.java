/*
 * Loads a track into a deck on a background thread through the deck's loadNow, then, on the event
 * thread, reports the result to the deck's loadDone and runs each callback. An interrupted or
 * failed load is logged and reported as not loaded.
 */
package solvato;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Loads a track into a deck off the event thread, then tells the program and runs the callbacks.
 */
final class DeckLoadTask extends SwingWorker<Boolean, Object> {
	private Deck deck;
	private Track2 track;
	private boolean autoStart;
	private boolean remember;
	private Runnable[] callbacks;

	DeckLoadTask(Deck deck, Track2 track, boolean autoStart, boolean remember, Runnable[] callbacks) {
		this.deck = deck;
		this.track = track;
		this.autoStart = autoStart;
		this.remember = remember;
		this.callbacks = callbacks;
	}

	@Override
	protected final Boolean doInBackground() {
		return this.deck.loadNow(this.track, this.remember);
	}

	@Override
	protected final void done() {
		// Stays false when get throws, so loadDone and the callbacks still run after a failed
		// load.
		boolean loaded = false;
		try {
			loaded = get();
		} catch (InterruptedException e) {
			this.deck.logger.log(Level.WARNING, "", e);
		} catch (ExecutionException e) {
			this.deck.logger.log(Level.WARNING, "", e);
		}
		this.deck.loadDone(loaded, this.autoStart);
		// Callbacks run only after loadDone, in array order.
		for (Runnable callback : this.callbacks) {
			callback.run();
		}
	}
}
