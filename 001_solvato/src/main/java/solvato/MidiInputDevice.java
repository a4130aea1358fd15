package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Transmitter;

/**
 * The input port of a MIDI device: what the controller sends reaches the receiver set here.
 */
public final class MidiInputDevice {

	Logger logger = Logger.getLogger(getClass().getName());

	private final MidiDevice device;
	private Transmitter transmitter;

	public MidiInputDevice(MidiDevice device) {
		this.device = device;
	}

	/**
	 * @return false when the device can't be opened or sends nothing
	 */
	boolean open() {
		try {
			device.open();
			transmitter = device.getTransmitter();
			return true;
		} catch (MidiUnavailableException e) {
			logger.log(Level.WARNING, "MIDI input not opened: " + device.getDeviceInfo().getName(), e);
			return false;
		}
	}

	/**
	 * Does nothing while the port is not open.
	 */
	void setReceiver(MidiReceiver receiver) {
		if (transmitter != null) {
			transmitter.setReceiver(receiver);
		}
	}

	void close() {
		if (transmitter != null) {
			transmitter.close();
			transmitter = null;
		}
		device.close();
	}
}
