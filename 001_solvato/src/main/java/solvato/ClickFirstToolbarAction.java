/*
 * Clicks the toolbar's left panel button on every trigger, whatever value arrives, so each call
 * toggles or fires it once.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class ClickFirstToolbarAction extends SimpleAction {

	private DeckController deckController;

	ClickFirstToolbarAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int n) {
		ViewToolbar.getInstance().getLeftPanelButton().doClick();
	}
}
