package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The tick of a deck's refresh timer.
 */
final class DeckRefreshListener implements ActionListener {
	private Deck deck;

	DeckRefreshListener(Deck deck) {
		this.deck = deck;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.deck.refresh();
	}
}
