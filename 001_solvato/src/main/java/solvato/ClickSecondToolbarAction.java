/*
 * Clicks the toolbar's right panel button on every trigger, whatever value arrives, so each call
 * toggles or fires it once.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class ClickSecondToolbarAction extends SimpleAction {

	private DeckController deckController;

	ClickSecondToolbarAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int n) {
		ViewToolbar.getInstance().getRightPanelButton().doClick();
	}
}
