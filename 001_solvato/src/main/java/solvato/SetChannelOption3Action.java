/*
 * Sets option 3 on the channel whose index is the incoming value, looked up through the static
 * DeckController.getChannel; the same option is set on every trigger.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class SetChannelOption3Action extends SimpleAction {

	private DeckController deckController;

	SetChannelOption3Action(final DeckController deckController, final String name) {
		super(name);
		this.deckController = deckController;
	}

	public final void actionPerformed(final int value) {
		final DeckController controller = this.deckController;
		DeckController.getChannel(value).setOption(3);
	}
}
