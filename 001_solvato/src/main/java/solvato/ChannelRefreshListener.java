/*
 * Refreshes the channel at the index fixed at construction on each action event, passing the
 * stored controller and index to the static DeckController.refreshChannel.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChannelRefreshListener implements ActionListener {

	private DeckController deckController;

	private int index;

	ChannelRefreshListener(final DeckController deckController, final int index) {
		this.deckController = deckController;
		this.index = index;
	}

	public final void actionPerformed(final ActionEvent event) {
	   final DeckController controller = this.deckController;
	   DeckController.refreshChannel(controller, this.index);
    }
}
