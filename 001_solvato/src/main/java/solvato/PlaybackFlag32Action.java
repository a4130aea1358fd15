/*
 * Sets flag 32 on the playback control singleton to true, ignoring the incoming value.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class PlaybackFlag32Action extends SimpleAction {

	private DeckController deckController;

	PlaybackFlag32Action(final DeckController deckController, final String name) {
		super(name);
	}

	public final void actionPerformed(final int value) {
		PlaybackControl.getInstance().setFlag(32, true);
	}
}
