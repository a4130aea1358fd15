package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Plays a deck at the tempo its pitch slider sets.
 */
final class PitchSliderListener implements ChangeListener {
	private Deck deck;

	PitchSliderListener(Deck deck) {
		this.deck = deck;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		this.deck.applyTempo();
	}
}
