/*
 * Moves focus to the active deck's view component, then resets the mixer through the stored
 * controller. Focus is set first, before the reset runs.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class ResetSettingsAction extends SimpleAction {

	private DeckController deckController;

	ResetSettingsAction(final DeckController deckController, final String name) {
		super(name);
		this.deckController = deckController;
	}

	public final void actionPerformed(final int value) {
		FocusManager.getInstance().setFocusTarget(PlayerManager.getInstance().getActiveDeck().getView().getComponent());
		DeckController.resetMixer(this.deckController);
	}
}
