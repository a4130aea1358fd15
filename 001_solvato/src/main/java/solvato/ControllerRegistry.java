package solvato;

/**
 * Where the MIDI output finds the decks' controls and the open MIDI map.
 */
final class ControllerRegistry {

	private static ControllerRegistry instance;

	DeckControls firstDeck;
	DeckControls secondDeck;
	/** The MIDI map of the open controller; null when none is open. */
	MidiMapController mapController;
	/** The driver of the open built-in console; null when none is open. */
	EqController console;

	static synchronized ControllerRegistry getInstance() {
		if (instance == null) {
			instance = new ControllerRegistry();
		}
		return instance;
	}
}
