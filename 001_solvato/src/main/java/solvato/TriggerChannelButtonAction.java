/*
 * Clicks the toggle button of the channel at the incoming index on every trigger, with no
 * selection check, so each call flips it. doClick(0) uses no press delay.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class TriggerChannelButtonAction extends SimpleAction {

	private DeckController deckController;

	TriggerChannelButtonAction(final DeckController deckController, final String name) {
		super(name);
		this.deckController = deckController;
	}

	public final void actionPerformed(final int value) {
		final DeckController controller = this.deckController;
		DeckController.getChannel(value).getToggleButton().doClick(0);
	}
}
