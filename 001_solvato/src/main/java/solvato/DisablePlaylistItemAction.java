/*
 * Disables the playlist item at the incoming value by calling setItemEnabled(false, value) on the
 * main frame's playlist from the application context.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class DisablePlaylistItemAction extends SimpleAction {

	private DeckController deckController;

	DisablePlaylistItemAction(final DeckController deckController, final String name) {
		super(name);
	}

  @Override
  public final void actionPerformed(final int value) {
	  final AppContext app = AppContext.getInstance();
	  app.mainFrame.getPlaylist().setItemEnabled(false, value);
  }
}
