package com.solvato.midi;

/**
 * One short MIDI message of a controller: a key, button, knob or LED stroke.
 */
public final class MidiStroke {

	/** The device port the stroke comes from or goes to; 0 is the first. */
	private final int port;
	private final int channel;
	private final int command;
	private final int data1;
	private final int data2;

	public MidiStroke(int port, int channel, int command, int data1, int data2) {
		this.port = port;
		this.channel = channel;
		this.command = command;
		this.data1 = data1;
		this.data2 = data2;
	}

	public int getChannel() {
		return channel;
	}

	public int getCommand() {
		return command;
	}

	public int getData1() {
		return data1;
	}

	public int getData2() {
		return data2;
	}

	@Override
	public String toString() {
		return port + ":" + channel + "|" + command + "|" + data1 + "|" + data2;
	}
}
