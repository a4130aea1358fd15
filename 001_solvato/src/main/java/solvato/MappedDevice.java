package solvato;

import javax.sound.midi.MidiDevice;

/**
 * The MIDI device a built-in mapping is bound to, once one is found.
 */
public final class MappedDevice {

	private MidiDevice midiDevice;

	/**
	 * Unbinds the device.
	 */
	public void reset() {
		midiDevice = null;
	}

	public void setMidiDevice(MidiDevice midiDevice) {
		this.midiDevice = midiDevice;
	}

	/**
	 * @return the bound device, or null
	 */
	MidiDevice getMidiDevice() {
		return midiDevice;
	}
}
