/*
 * Forwards the incoming value to DeckController.setTrackParam together with the stored controller
 * and the fixed last argument 3.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class SetTrackParam3Action extends SimpleAction {

	private DeckController deckController;

	SetTrackParam3Action(final DeckController deckController, final String name) {
		super(name);
		this.deckController = deckController;
	}

	public final void actionPerformed(final int value) {
		DeckController.setTrackParam(this.deckController, value, 3);
	}
}
