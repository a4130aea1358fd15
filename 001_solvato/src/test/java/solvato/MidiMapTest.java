/*
 * Builds MIDI maps by hand and drives them through MidiMapController's receiver or through the
 * Auto DJ listener. It checks what reaches the mixer, the deck engine, the console's actions and a
 * recording output port. Tests change shared singletons: the mixer's left channel, the registry's
 * map controller and console, the console preferences and the action table. Each puts them back in
 * the after hook or a finally block, because later tests read the same instances.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.midi.midi_learn.MidiMap;
import com.solvato.midi.midi_learn.actions.ConditionChangeAction;
import com.solvato.midi.midi_learn.actions.ConditionalAction;
import com.solvato.midi.midi_learn.actions.SimpleAction;
import com.solvato.midi.midi_learn.messages.MidiMessageObject_IN;
import com.solvato.midi.midi_learn.messages.MidiMessageObject_OUT;
import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;
import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A MIDI map at work: layers of a shift button, LED messages to the controller, the console's
 * function buttons, export and import.
 */
class MidiMapTest {

	/**
	 * Returns the action manager's own action object for the id, so identity checks such as
	 * assertSame compare against what a map holds.
	 */
	private static SimpleAction action(String id) {
		return DeckController.getActionManager().getAction(id);
	}

	/**
	 * Builds a map entry matched by channel 0, the given status byte and first data byte, bound to
	 * an action and to deck 1 or 2.
	 */
	private static MidiMessageObject_OUT entry(int command, int data1, SimpleAction action, int deck) {
		MidiMessageObject_OUT entry = new MidiMessageObject_OUT();
		entry.setMessageData(0, command, data1);
		entry.setAction(action);
		entry.setPlayerID(deck);
		return entry;
	}

	/** Plays a message into the map's receiver and waits until its actions ran. */
	private static void play(MidiMapController controller, int command, int data1, int data2) throws Exception {
		// A timestamp of -1 is the javax.sound.midi value for no timestamp.
		controller.getReceiver().send(new ShortMessage(command, 0, data1, data2), -1);
		// This empty task runs only after the actions the receiver queued on the event thread.
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	@AfterEach
	void resetMixer() {
		Mixer.getInstance().leftPlayer.reset(MixerChannel.VOLUME);
		Mixer.getInstance().leftPlayer.reset(MixerChannel.PAN);
		// Clears the controller that ledMessagesFollowTheControlAndItsLayer registers, so later
		// tests don't send LED messages through it.
		ControllerRegistry.getInstance().mapController = null;
	}

	@Test
	void shiftButtonSwitchesTheFadersLayer() throws Exception {
		MidiMapController controller = new MidiMapController(null, null);
		controller.open();
		// A condition with 2 states; each NOTE_ON on note 1 moves it to the next state.
		ConditionChangeAction shift = new ConditionChangeAction("SHIFT_LAYER", 2);
		MidiMap map = controller.getMidiMap();
		map.addMidiOutMessage(entry(ShortMessage.NOTE_ON, 1, shift, 1));
		// CC 7 runs the volume slider in the shift's first state and the pan slider in its second.
		map.addMidiOutMessage(entry(ShortMessage.CONTROL_CHANGE, 7,
				new ConditionalAction(shift, action("ACTION_VOLUME_SLIDER"), action("ACTION_PAN_SLIDER")), 1));
		MixerChannel channel = Mixer.getInstance().leftPlayer;

		play(controller, ShortMessage.CONTROL_CHANGE, 7, 64);
		// In the first layer, 64 of 127 sets the volume to 50.
		assertEquals(50, channel.getVolumeSlider().getValue());
		play(controller, ShortMessage.NOTE_ON, 1, 127);
		play(controller, ShortMessage.CONTROL_CHANGE, 7, 127);
		// After one press, 127 goes to pan as 100 while the volume keeps its 50.
		assertEquals(100, channel.getControl(MixerChannel.PAN).getValue());
		assertEquals(50, channel.getVolumeSlider().getValue());
		// the second press wraps round to the first layer
		play(controller, ShortMessage.NOTE_ON, 1, 127);
		play(controller, ShortMessage.CONTROL_CHANGE, 7, 0);
		// Back in the first layer, value 0 sets the volume to 0.
		assertEquals(0, channel.getVolumeSlider().getValue());
	}

	@Test
	void ledMessagesFollowTheControlAndItsLayer() throws Exception {
		List<ShortMessage> sent = new ArrayList<ShortMessage>();
		MidiOutputPort port = new MidiOutputPort(null);
		// This receiver replaces the port's own and records every message sent out, so the LED
		// output can be counted and read.
		port.receiver = new Receiver() {
			public void send(MidiMessage message, long timeStamp) {
				sent.add((ShortMessage) message);
			}

			public void close() {
			}
		};
		MidiMapController controller = new MidiMapController(null, port);
		controller.loadMidiMap(null);
		MidiMessageObject_IN led = new MidiMessageObject_IN();
		led.setMessageData(0, ShortMessage.NOTE_ON, 60, 127);
		led.setPlayerID(1);
		// An unconditional LED: NOTE_ON note 60, velocity 127, for deck 1 whenever Auto DJ goes
		// on.
		led.setSimpleOutMessage(new SimpleOutputMessage(MidiOutCommand.OUT_AUTODJ_ON.id, "Auto DJ on"));
		controller.getMidiMap().addMidiInMessage(led);
		MidiMessageObject_IN shiftedLed = new MidiMessageObject_IN();
		shiftedLed.setMessageData(0, ShortMessage.NOTE_ON, 61, 127);
		shiftedLed.setPlayerID(1);
		// The shifted LED on note 61 is sent only while the condition LED_LAYER is in state 1.
		ConditionalOutputMessage inLayer1 = new ConditionalOutputMessage(MidiOutCommand.OUT_AUTODJ_ON.id, "Auto DJ on, shifted");
		inLayer1.setConditionalSwitchActionID("LED_LAYER");
		inLayer1.setConditionStateNumber(1);
		shiftedLed.setSimpleOutMessage(inLayer1);
		controller.getMidiMap().addMidiInMessage(shiftedLed);
		ControllerRegistry.getInstance().mapController = controller;
		// The first deck's Auto DJ listener reaches the LEDs through the registry's map controller
		// set just above.
		AutoDjListener autoDj = new AutoDjListener(PlayerManager.getInstance().getFirstDeck().getControls());

		autoDj.onStateChanged(null, ButtonState.STATE_ON);
		// In the default layer only note 60 goes out.
		assertEquals(1, sent.size());
		assertEquals(ShortMessage.NOTE_ON, sent.get(0).getCommand());
		assertEquals(60, sent.get(0).getData1());
		assertEquals(127, sent.get(0).getData2());

		// With LED_LAYER now in state 1, both entries match, so two more messages arrive: note 60
		// again, then note 61 as the third.
		SystemPreferences.getInstance().changeUserCondition("LED_LAYER", 1, 1, 2);
		autoDj.onStateChanged(null, ButtonState.STATE_ON);
		assertEquals(3, sent.size());
		assertEquals(61, sent.get(2).getData1());
		// the other deck has no LED for it
		new AutoDjListener(PlayerManager.getInstance().getSecondDeck().getControls()).onStateChanged(null, ButtonState.STATE_ON);
		assertEquals(3, sent.size());
	}

	@Test
	void consoleFunctionButtonPlaysSlotOrSetsLoop() throws Exception {
		// The console is registered so that function-button presses from the map reach it.
		ActionController console = new ActionController(null);
		console.initialize();
		ControllerRegistry.getInstance().console = console;
		MidiMapController controller = new MidiMapController(null, null);
		controller.open();
		String slot4 = ActionLookup.ACTION_SAMPLEPLAYER_SLOT4_ON.id;
		controller.getMidiMap().addMidiOutMessage(entry(ShortMessage.NOTE_ON, 4, new SimpleAction(slot4), 1));
		List<ActionEvent> slotPlays = new ArrayList<ActionEvent>();
		// put returns the action it replaces; that action is kept and restored in the finally
		// block, while this one only records each call.
		Action sampler = ActionManager.getInstance().getActions().put(slot4, new AbstractAction() {
			public void actionPerformed(ActionEvent event) {
				slotPlays.add(event);
			}
		});
		PlayerEngine engine = PlayerManager.getInstance().getDeck(1).getEngine();
		// Sets a loop from 1000 to 2000 on deck 1; doubling keeps the start and moves the end to
		// 1000 + 2 × 1000 = 3000.
		engine.setStartMarker(1000);
		engine.setEndMarker(2000);
		try {
			play(controller, ShortMessage.NOTE_ON, 4, 127);
			assertEquals(1, slotPlays.size());
			// function-button mode 1: the same button doubles the deck's loop
			MidiPreferences_VestaxConsole.getInstance().setFunctionButtonMode(1, 1);
			play(controller, ShortMessage.NOTE_ON, 4, 127);
			// In mode 1 the sampler slot is not played again.
			assertEquals(1, slotPlays.size());
			assertEquals(3000, engine.getEndMarker());
		} finally {
			// Mode 0, the action and the console are put back for the other tests.
			MidiPreferences_VestaxConsole.getInstance().setFunctionButtonMode(1, 0);
			ActionManager.getInstance().getActions().put(slot4, sampler);
			ControllerRegistry.getInstance().console = null;
		}
	}

	@Test
	void builtInMappingsMapExportsAndImports(@TempDir File dir) throws Exception {
		MidiMapping xponent = MidiMapping.find("xponent");
		MidiMap map = new MidiMap();
		// ACTION_FLUSH on deck 2 with the data bytes swapped, saved as the xponent mapping's own
		// map file.
		MidiMessageObject_OUT button = entry(ShortMessage.NOTE_ON, 10, action("ACTION_FLUSH"), 2);
		button.setSwapData1Data2(true);
		map.addMidiOutMessage(button);
		map.save(xponent.getMapFile());

		File exported = new File(dir, "xponent.xml");
		// Exports the mapping to a separate file and loads it into a fresh controller. The
		// action's identity, unique id, deck, swap flag and map name must all survive the round
		// trip.
		new MidiMapWriter().write(xponent, exported);
		MidiMapController imported = new MidiMapController();
		imported.loadMidiMap(exported);

		assertEquals(1, imported.getMidiMap().getMidiOutputList().size());
		MidiMessageObject_OUT read = (MidiMessageObject_OUT) imported.getMidiMap().getMidiOutputList().get(0);
		assertSame(action("ACTION_FLUSH"), read.getAction());
		assertEquals(button.getUniqueID(), read.getUniqueID());
		assertEquals(2, read.getPlayerID());
		assertTrue(read.isSwapData1Data2());
		assertEquals("xponent", imported.getMapName());
	}
}
