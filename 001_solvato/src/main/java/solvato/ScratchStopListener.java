package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ends a deck's scratch once no more scratch messages come.
 */
final class ScratchStopListener implements ActionListener {
	private DeckController controller;
	private int deck;

	ScratchStopListener(DeckController controller, int deck) {
		this.controller = controller;
		this.deck = deck;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.controller.stopScratch(this.deck);
	}
}
