/*
 * Clicks the playlist tile button at the incoming index only when it is unselected, so a trigger
 * can select a tile but never deselect it, and repeated triggers leave it selected.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class TogglePlaylistTileAction extends SimpleAction {

	private DeckController deckController;

	TogglePlaylistTileAction(final DeckController deckController, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final int value) {
		final AppContext app = AppContext.getInstance();
		if (!app.mainFrame.getPlaylist().getTileButton(value).isSelected()){
			final AppContext currentApp = AppContext.getInstance();
			currentApp.mainFrame.getPlaylist().getTileButton(value).doClick();
		}
			
	}
}
