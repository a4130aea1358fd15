package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ends a deck's pitch bend or scratch once no more come.
 */
final class PitchResetListener implements ActionListener {
	private int deck;

	PitchResetListener(int deck) {
		this.deck = deck;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		DeckController.getDeck(this.deck).endPitchBend();
	}
}
