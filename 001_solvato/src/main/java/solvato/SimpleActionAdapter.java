package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class SimpleActionAdapter extends XmlAdapter {

	/**
	 * @see XmlAdapter#marshal(java.lang.Object)
	 *
	 * @param obj Object
	 * @return Object
	 */
	@Override
	public final Object marshal(Object obj) {
		// Passes the action through unchanged; an object that is not a SimpleAction throws
		// ClassCastException.
		return (SimpleAction) obj;
	}

	/**
	 * @see XmlAdapter#unmarshal(java.lang.Object)
	 *
	 * @param obj Object
	 * @return Object
	 */
	@Override
	public final Object unmarshal(Object obj) {
		// Swaps in the registered action with the same id, or returns the read object when none is
		// registered.
		SimpleAction a = (SimpleAction) obj;

		SimpleAction action = (SimpleAction) DeckController.getActionManager().getAction(a.getId());
		if (action != null) {
			return action;
		}

		return obj;
	}
}
