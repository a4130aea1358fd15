/*
 * Passes the stored index to the action the controller registers under the load-selected-file id,
 * casting it to SimpleAction, then sets the controller's selectedFileLoaded flag. The flag is set
 * only after that action returns, so it stays unset if the action throws.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoadSelectedFileListener implements ActionListener {

	private DeckController deckController;

	private int index;

	LoadSelectedFileListener(final DeckController deckController, final int index) {
		this.deckController = deckController;
		this.index = index;
	}

	public final void actionPerformed(final ActionEvent event) {
		((SimpleAction) this.deckController
				.getAction(ActionLookup.ACTION_TABLES_LOAD_SELECTED_FILE_TO_PLAYER.id))
				.actionPerformed(this.index);
		this.deckController.selectedFileLoaded = true;
	}
}
