/*
 * Clicks the toggle button of the channel at the incoming index only when it is selected, so
 * repeated triggers leave it deselected. doClick(0) uses no press delay.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class DeselectChannelButtonAction extends SimpleAction {

	private DeckController deckController;

	DeselectChannelButtonAction(final DeckController deckController, final String name) {
		super(name);
		this.deckController = deckController;
	}

	public final void actionPerformed(final int value) {
		final DeckController controller = this.deckController;
		if (DeckController.getChannel(value).getToggleButton().isSelected()) {
			final DeckController controllerRef = this.deckController;
			DeckController.getChannel(value).getToggleButton().doClick(0);
		}
	}
}
