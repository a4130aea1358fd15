/*
 * Clicks the playlist tile button whose index is the incoming value, found through the application
 * context's main frame playlist, once per trigger.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class ClickPlaylistTileAction extends SimpleAction {

	private DeckController deckController;

	ClickPlaylistTileAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int value) {
		final AppContext app = AppContext.getInstance();
		app.mainFrame.getPlaylist().getTileButton(value).doClick();
	}
}
