package solvato;

import com.solvato.midi.MidiStroke;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

/**
 * Base of the controllers of a MIDI device: sends strokes to the device and binds the listeners of
 * its controls to the actions they fire. The EQ mode and the console MIDI mode hold for every
 * device.
 */
public abstract class EqController {
	protected Logger logger = Logger.getLogger(getClass().getName());

	private static volatile int eqMode;
	private static volatile int consoleMidiMode;

	private final Receiver midiOut;
	private final Map<ActionLookup, MidiListener> midiListeners = new HashMap<ActionLookup, MidiListener>();

	/**
	 * The data byte with which a control of the device reports "on": record state 3 of bank 0,
	 * as the device shows a slot that is switched on.
	 */
	int currentData = 3 << 4;

	protected EqController(Receiver midiOut) {
		this.midiOut = midiOut;
	}

	/**
	 * Sends a stroke to the device; a stroke that is no valid MIDI message is logged and dropped.
	 */
	void sendStroke(MidiStroke stroke) {
		try {
			midiOut.send(new ShortMessage(stroke.getCommand(), stroke.getChannel(), stroke.getData1(), stroke.getData2()), -1);
		} catch (InvalidMidiDataException e) {
			logger.log(Level.WARNING, "Not sent: " + stroke, e);
		}
	}

	/**
	 * Binds the listener that a control of the device fires for the action.
	 */
	void bindAction(ActionLookup action, MidiListener listener) {
		midiListeners.put(action, listener);
	}

	/**
	 * @return the listeners bound to the actions, for the MIDI input to hand strokes to
	 */
	public Map<ActionLookup, MidiListener> getMidiListeners() {
		return midiListeners;
	}

	/** Binds the listeners to their actions. */
	protected abstract void initialize();

	/** Binds the on-screen buttons that mirror the device. */
	protected abstract void bindButtons();

	/**
	 * @param mode 0 EQ on, 1 EQ off
	 */
	static void setEqMode(int mode) {
		eqMode = mode;
	}

	/**
	 * @param mode 0, 1 or 2, the mode the console's MIDI mode box offers
	 */
	static void setConsoleMidiMode(int mode) {
		consoleMidiMode = mode;
	}
}
