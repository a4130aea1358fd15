/*
 * Sets flag 16 on the playback control singleton to true, ignoring the incoming value.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class PlaybackFlag16Action extends SimpleAction {

	private DeckController deckController;

	PlaybackFlag16Action(final DeckController deckController, final String name) {
		super(name);
	}

	public final void actionPerformed(final int value) {
		PlaybackControl.getInstance().setFlag(16, true);
	}
}
