/*
 * Clicks the toolbar's right panel button only while it is selected, so repeated triggers leave it
 * deselected instead of toggling it back on.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class DeselectSecondToolbarAction extends SimpleAction {

	private DeckController deckController;

	DeselectSecondToolbarAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int n) {
		if (ViewToolbar.getInstance().getRightPanelButton().isSelected()) {
			ViewToolbar.getInstance().getRightPanelButton().doClick();
		}
	}
}
