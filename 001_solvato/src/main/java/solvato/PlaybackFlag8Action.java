/*
 * Sets flag 8 on the playback control singleton to true, ignoring the incoming value.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class PlaybackFlag8Action extends SimpleAction {

	private DeckController deckController;

	PlaybackFlag8Action(final DeckController deckController, final String name) {
		super(name);
	}

	public final void actionPerformed(final int value) {
		PlaybackControl.getInstance().setFlag(8, true);
	}
}
