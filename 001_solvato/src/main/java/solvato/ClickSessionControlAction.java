/*
 * Clicks the auto-mix button of the audio engine's mixer controls on every trigger, whatever value
 * arrives.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

final class ClickSessionControlAction extends SimpleAction {

	private DeckController deckController;

	ClickSessionControlAction(final DeckController deckController, final String name) {
		super(name);
	}

	public final void actionPerformed(final int value) {

		AudioEngine.getInstance().getMixer().getControls().getAutoMixButton().doClick();

	}
}
