/*
 * Unmarks the playlist item at the incoming value by calling setItemMarked(false, value) on the
 * main frame's playlist from the application context.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class ClearPlaylistItemAction extends SimpleAction {

	private DeckController deckController;

	ClearPlaylistItemAction(final DeckController deckController, final String name) {
		super(name);
	}

  @Override
  public final void actionPerformed(final int value) {
	  final AppContext app = AppContext.getInstance();
      app.mainFrame.getPlaylist().setItemMarked(false, value);
  }
}
