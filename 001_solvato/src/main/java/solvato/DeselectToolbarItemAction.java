/*
 * Clicks the toolbar's fullscreen button only while it is selected, so repeated triggers leave it
 * deselected instead of toggling it back on.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class DeselectToolbarItemAction extends SimpleAction {

	private DeckController deckController;

	DeselectToolbarItemAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int n) {

		if (ViewToolbar.getInstance().getFullscreenButton().isSelected()) {
			ViewToolbar.getInstance().getFullscreenButton().doClick();
		}
	}
}
