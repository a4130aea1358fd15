/*
 * Clicks the toolbar's right panel button only while it is unselected, so repeated triggers leave
 * it selected instead of toggling it off.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class SelectSecondToolbarAction extends SimpleAction {

	private DeckController deckController;

	SelectSecondToolbarAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int n) {

		if (!ViewToolbar.getInstance().getRightPanelButton().isSelected()) {
			ViewToolbar.getInstance().getRightPanelButton().doClick();
		}
	}
}
