/*
 * Forwards the incoming value to DeckController.setSendLevel with the stored controller and the
 * fixed last argument 3.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class SetSendLevel3Action extends SimpleAction {

	private DeckController deckController;

	SetSendLevel3Action(final DeckController deckController, final String name) {
		super(name);
		this.deckController = deckController;
	}

	public final void actionPerformed(final int value) {
		DeckController.setSendLevel(this.deckController, value, 3);
	}
}
