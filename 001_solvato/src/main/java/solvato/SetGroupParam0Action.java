/*
 * Forwards the incoming value to DeckController.setGroupParam together with the stored controller
 * and the fixed second argument 0.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class SetGroupParam0Action extends SimpleAction {

	private DeckController deckController;

	SetGroupParam0Action(final DeckController deckController, final String name) {
		super(name);
		this.deckController = deckController;
	}

	public final void actionPerformed(final int value) {
		DeckController.setGroupParam(this.deckController, value, 0);
	}
}
