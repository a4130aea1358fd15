/*
 * Clicks the toolbar's left panel button only while it is selected, so repeated triggers leave it
 * deselected instead of toggling it back on.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class DeselectFirstToolbarAction extends SimpleAction {

	private DeckController deckController;

	DeselectFirstToolbarAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int n) {

		if (ViewToolbar.getInstance().getLeftPanelButton().isSelected()) {
			ViewToolbar.getInstance().getLeftPanelButton().doClick();
		}
	}
}
