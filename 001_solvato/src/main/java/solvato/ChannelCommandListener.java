/*
 * Runs the command of the channel at the index fixed at construction each time an action event
 * arrives, looking the channel up through the static DeckController.getChannel.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChannelCommandListener implements ActionListener {

	private DeckController deckController;

	private int index;

	ChannelCommandListener(final DeckController deckController, final int index) {
		this.deckController = deckController;
		this.index = index;
	}

	public final void actionPerformed(final ActionEvent event) {
		final DeckController controller = this.deckController;
		DeckController.getChannel(this.index).getCommand().execute();
	}
}
