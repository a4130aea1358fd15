package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

/**
 * Toggles the deck's channel switch (the cue switch of its mixer channel) with a controller
 * button.
 */
public final class ToggleAction extends SimpleAction {

	public ToggleAction(String id) {
		super(id);
	}

	/**
	 * @param value above 0 while the button is pressed
	 * @param onPress true to toggle when the button is pressed, false when it is released
	 */
	public static void apply(int deck, double value, boolean onPress) {
		if ((value > 0) == onPress) {
			DeckController.getChannel(deck).getToggleButton().doClick(0);
		}
	}
}
