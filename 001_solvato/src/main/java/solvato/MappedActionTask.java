package solvato;

import com.solvato.midi.midi_learn.messages.MidiMessageObject_OUT;

/**
 * Runs the action of one matched MIDI map entry.
 */
final class MappedActionTask implements Runnable {

	private final MidiReceiver receiver;
	private final MidiMessageObject_OUT entry;

	MappedActionTask(MidiReceiver receiver, MidiMessageObject_OUT entry) {
		this.receiver = receiver;
		this.entry = entry;
	}

	@Override
	public void run() {
		receiver.dispatch(entry);
	}
}
