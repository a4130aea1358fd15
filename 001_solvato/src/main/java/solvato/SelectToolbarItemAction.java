/*
 * Clicks the toolbar's fullscreen button only while it is unselected, so repeated triggers leave
 * it selected instead of toggling it off.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class SelectToolbarItemAction extends SimpleAction {

	private DeckController deckController;

	SelectToolbarItemAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int n) {

		if (!ViewToolbar.getInstance().getFullscreenButton().isSelected()) {
			ViewToolbar.getInstance().getFullscreenButton().doClick();
		}
	}
}
