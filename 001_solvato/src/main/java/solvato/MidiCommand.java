package solvato;

import javax.sound.midi.ShortMessage;

/**
 * The MIDI commands sent to a device, with their status codes.
 */
public enum MidiCommand {
	NOTE_ON(ShortMessage.NOTE_ON),
	CONTROL_CHANGE(ShortMessage.CONTROL_CHANGE);

	public final int code;

	private MidiCommand(int code) {
		this.code = code;
	}
}
