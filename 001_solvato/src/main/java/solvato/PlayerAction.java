package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

/**
 * Runs a registered action for one player (deck), whatever deck the controller message is for.
 */
public final class PlayerAction extends SimpleAction {

	/** The id of the action to run. */
	public String target;

	public PlayerAction(String id, String target) {
		super(id);
		this.target = target;
	}

	public void apply(int deck, int playerID, String target) {
		SimpleAction action = DeckController.getActionManager().getAction(target);
		if (action != null) {
			action.actionPerformed(playerID);
		}
	}
}
