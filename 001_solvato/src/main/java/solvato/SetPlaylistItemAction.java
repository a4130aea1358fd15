/*
 * Marks the playlist item at the incoming value by calling setItemMarked(true, value) on the main
 * frame's playlist from the application context.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class SetPlaylistItemAction extends SimpleAction {

	private DeckController deckController;

	SetPlaylistItemAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int value) {
		final AppContext app = AppContext.getInstance();
		app.mainFrame.getPlaylist().setItemMarked(true, value);
	}
}
