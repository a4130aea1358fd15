package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

/**
 * The names of mapped actions as lists and tables show them.
 */
public final class ActionNames {

	private ActionNames() {
	}

	/**
	 * @return the label of the action's id, or the id itself when no label is known
	 */
	public static String describe(SimpleAction action) {
		ActionLookup lookup = ActionLookup.find(action.getId());
		return lookup != null ? lookup.getLabel() : action.getId();
	}
}
