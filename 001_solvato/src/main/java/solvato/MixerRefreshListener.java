/*
 * Refreshes the mixer on each action event by passing the stored controller to the static
 * DeckController.refreshMixer. No index or event data is used.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MixerRefreshListener implements ActionListener {

	private DeckController deckController;

	MixerRefreshListener(final DeckController deckController) {
		this.deckController = deckController;
	}

	public final void actionPerformed(final ActionEvent event) {
		final DeckController controller = this.deckController;
		DeckController.refreshMixer(controller);
	}
}
