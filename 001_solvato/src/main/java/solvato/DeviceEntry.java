package solvato;

import javax.sound.midi.MidiDevice;

/**
 * A MIDI device in the manual device choice; it shows the device's name unless a label is given.
 */
final class DeviceEntry {

	private final String label;
	public MidiDevice device;

	DeviceEntry(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label.isEmpty() && device != null ? MidiController.getInstance().getDeviceName(device) : label;
	}
}
