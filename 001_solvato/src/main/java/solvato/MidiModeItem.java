package solvato;

/**
 * An entry of the mixer's console MIDI mode box: the mode number and its label.
 */
final class MidiModeItem {
	final int mode;
	private final String label;

	MidiModeItem(int mode, String label) {
		this.mode = mode;
		this.label = label;
	}

	@Override
	public String toString() {
		return this.label;
	}
}
