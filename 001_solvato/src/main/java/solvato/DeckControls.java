package solvato;

import java.util.HashMap;
import java.util.Map;

/**
 * A deck's controls as the MIDI output sees them: the controls a map names, each with the listener
 * that sends its state, and the way out to the controller.
 */
public final class DeckControls {

	/** The deck these controls belong to. */
	final Deck player;
	final int deckId;
	private final Map<String, ControlBinding> bindings = new HashMap<String, ControlBinding>();

	DeckControls(Deck deck) {
		this.player = deck;
		this.deckId = deck.getDeckNumber();
		if (this.deckId == 1) {
			ControllerRegistry.getInstance().firstDeck = this;
		} else {
			ControllerRegistry.getInstance().secondDeck = this;
		}
	}

	/**
	 * @return the bound controls by the id the MIDI map names them with
	 */
	Map<String, ControlBinding> getBindings() {
		return this.bindings;
	}

	/**
	 * Sends the messages the open MIDI map binds to this id for the deck; nothing without a map.
	 */
	void routeMessage(String id, int deckId) {
		MidiMapController map = ControllerRegistry.getInstance().mapController;
		if (map != null) {
			map.routeMessage(id, deckId);
		}
	}
}
