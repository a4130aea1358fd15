/*
 * Clicks the playlist cell button whose index is the incoming value, found through the application
 * context's main frame playlist, once per trigger.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class ClickPlaylistCellAction extends SimpleAction {

	private DeckController deckController;

	ClickPlaylistCellAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int value) {
		final AppContext app = AppContext.getInstance();
		app.mainFrame.getPlaylist().getCellButton(value).doClick();
	}
}
