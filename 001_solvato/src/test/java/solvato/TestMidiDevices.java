package solvato;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

/**
 * Gives Java Sound one controller for the tests: a device named like a Denon DN-HC4500 whose
 * transmitters pass on what a test plays on it.
 */
public final class TestMidiDevices extends MidiDeviceProvider {

	static final Controller CONTROLLER = new Controller();

	@Override
	public MidiDevice.Info[] getDeviceInfo() {
		return new MidiDevice.Info[] { CONTROLLER.getDeviceInfo() };
	}

	@Override
	public MidiDevice getDevice(MidiDevice.Info info) {
		return CONTROLLER;
	}

	/** The controller: plays messages to the program, takes the program's messages (LEDs). */
	static final class Controller implements MidiDevice {
		private final Info info = new Info("DN-HC4500 MIDI 1", "test", "controller", "1") {
		};
		private final List<Transmitter> transmitters = new ArrayList<Transmitter>();
		private boolean open;

		/** Sends the message as if a control of the controller was moved. */
		void play(MidiMessage message) {
			for (Transmitter transmitter : transmitters) {
				if (transmitter.getReceiver() != null) {
					transmitter.getReceiver().send(message, -1);
				}
			}
		}

		public Info getDeviceInfo() {
			return info;
		}

		public void open() {
			open = true;
		}

		public void close() {
			open = false;
			transmitters.clear();
		}

		public boolean isOpen() {
			return open;
		}

		public long getMicrosecondPosition() {
			return -1;
		}

		public int getMaxReceivers() {
			return -1;
		}

		public int getMaxTransmitters() {
			return -1;
		}

		public Receiver getReceiver() {
			return new Receiver() {
				public void send(MidiMessage message, long timeStamp) {
				}

				public void close() {
				}
			};
		}

		public List<Receiver> getReceivers() {
			return new ArrayList<Receiver>();
		}

		public Transmitter getTransmitter() {
			Transmitter transmitter = new Transmitter() {
				private Receiver receiver;

				public void setReceiver(Receiver receiver) {
					this.receiver = receiver;
				}

				public Receiver getReceiver() {
					return receiver;
				}

				public void close() {
					transmitters.remove(this);
				}
			};
			transmitters.add(transmitter);
			return transmitter;
		}

		public List<Transmitter> getTransmitters() {
			return transmitters;
		}
	}
}
