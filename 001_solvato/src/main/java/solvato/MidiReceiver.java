package solvato;

import com.solvato.midi.MidiStroke;
import com.solvato.midi.midi_learn.MidiMap;
import com.solvato.midi.midi_learn.actions.ConditionalAction;
import com.solvato.midi.midi_learn.actions.SimpleAction;
import com.solvato.midi.midi_learn.messages.MidiMessageObject_OUT;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.swing.SwingUtilities;

/**
 * Takes what a controller sends, finds the entries of the open MIDI map that match it and runs
 * their actions on the event dispatch thread, with the entry's deck and the message's value.
 */
public final class MidiReceiver implements Receiver {

	/** The largest value of a MIDI data byte. */
	private static final int MAX_DATA = 127;

	private final MidiMapController controller;

	public MidiReceiver(MidiMapController controller) {
		this.controller = controller;
	}

	@Override
	public void send(MidiMessage message, long timeStamp) {
		MidiMessageObject_OUT stroke = MidiMessageObject_OUT.createMidiMessageObject_OUT(message);
		MidiMap map = controller.getMidiMap();
		// Sysex messages, and anything before a map is loaded, are ignored.
		if (stroke == null || map == null) {
			return;
		}
		for (Object entry : map.getMidiMessageObjectFromInputList(stroke)) {
			SwingUtilities.invokeLater(new MappedActionTask(this, (MidiMessageObject_OUT) entry));
		}
	}

	/**
	 * Runs the action of a matched entry. The value is data2 (data1 when the entry swaps them).
	 * Knobs, faders and buttons get it scaled to 0..SliderAction.MAX_VALUE; pitch bends and
	 * scratches get it as a relative step (65..127 turn back: -63..-1). An entry without a player
	 * acts on the active deck.
	 */
	void dispatch(MidiMessageObject_OUT entry) {
		SimpleAction action = entry.getAction();
		if (action == null) {
			return;
		}
		int data = entry.isSwapData1Data2() ? entry.getData1() : entry.getData2();
		double value = data * SliderAction.MAX_VALUE / MAX_DATA;
		int step = data > MAX_DATA / 2 ? data - MAX_DATA - 1 : data;
		int playerID = entry.getPlayerID();
		int deck = playerID >= 0 ? playerID : PlayerManager.getInstance().getActiveDeck().getDeckNumber();
		if (action instanceof ConditionalAction) {
			((ConditionalAction) action).actionPerformed(deck, value, playerID);
		} else if (action instanceof SliderAction) {
			((SliderAction) action).setValue(deck, value);
		} else if (action instanceof ToggleAction) {
			ToggleAction.apply(deck, value, true);
		} else if (action instanceof PlayerChannelAction) {
			((PlayerChannelAction) action).apply(deck, playerID, ((PlayerChannelAction) action).target);
		} else if (action instanceof PlayerAction) {
			((PlayerAction) action).apply(deck, playerID, ((PlayerAction) action).target);
		} else if (action instanceof PitchBendAction || action instanceof ScratchAction) {
			DeckController.getActionManager().perform(action.getId(), deck, step, false);
		} else {
			// An action that names a listener of the open console is that listener's stroke.
			EqController console = ControllerRegistry.getInstance().console;
			ActionLookup id = ActionLookup.find(action.getId());
			MidiListener listener = console != null && id != null ? console.getMidiListeners().get(id) : null;
			if (listener != null) {
				listener.onMidiStroke(new MidiStroke(0, entry.getChannel(), entry.getCommand(), entry.getData1(), entry.getData2()), deck);
			} else {
				action.actionPerformed(deck);
			}
		}
	}

	@Override
	public void close() {
	}
}
