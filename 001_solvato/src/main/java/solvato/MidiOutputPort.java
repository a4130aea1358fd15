package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;

/**
 * The output port of a MIDI device: messages sent to its receiver reach the controller (LEDs,
 * displays).
 */
public final class MidiOutputPort {

	Logger logger = Logger.getLogger(getClass().getName());

	final MidiDevice device;
	/** Null until the port is open. */
	Receiver receiver;

	public MidiOutputPort(MidiDevice device) {
		this.device = device;
	}

	/**
	 * Opens the device; when that fails the receiver stays null and nothing is sent.
	 */
	void open() {
		try {
			device.open();
			receiver = device.getReceiver();
		} catch (MidiUnavailableException e) {
			logger.log(Level.WARNING, "MIDI output not opened: " + device.getDeviceInfo().getName(), e);
		}
	}
}
