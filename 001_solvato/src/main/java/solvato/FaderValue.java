package solvato;

/**
 * The last value a controller sent for one fader, held until DeckController's fader timer hands
 * it on (FaderListener), so that a burst of fader messages is applied once.
 */
final class FaderValue {
	double value;

	/**
	 * Forgets the value once it is handed on.
	 */
	void reset() {
		this.value = 0;
	}
}
