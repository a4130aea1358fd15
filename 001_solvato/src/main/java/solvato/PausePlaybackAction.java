/*
 * Pauses playback through the playback control singleton with both arguments true, ignoring the
 * incoming value.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class PausePlaybackAction extends SimpleAction {

	private DeckController deckController;

	PausePlaybackAction(final DeckController deckController, final String name) {
		super(name);
	}

	public final void actionPerformed(final int value) {
		PlaybackControl.getInstance().pause(true, true);
	}
}
