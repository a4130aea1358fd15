package solvato;

import com.solvato.midi.MidiStroke;

/**
 * Told when a control of a MIDI device sends a stroke.
 */
public abstract class MidiListener {

	/**
	 * @param value the deck or channel the stroke is for
	 */
	public abstract void onMidiStroke(MidiStroke stroke, int value);
}
