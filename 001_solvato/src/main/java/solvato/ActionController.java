package solvato;

import java.util.HashSet;
import java.util.Set;

import javax.sound.midi.Receiver;

/**
 * The controller of the built-in console (Vestax VCI-100): its function buttons play the sample
 * slots or, in function-button mode 1, work the loop functions. The strokes come from the
 * console's MIDI map: an entry whose action names one of the listeners bound here is handed to it.
 */
final class ActionController extends EqController {

	/** The deck the console's deck buttons chose last. */
	int selectedDeck = 1;
	/** The decks whose loop the console switched on. */
	final Set<Integer> loopingDecks = new HashSet<Integer>();

	ActionController(Receiver midiOut) {
		super(midiOut);
	}

	@Override
	protected void initialize() {
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT2_ON, new Slot2OnHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT2_OFF, new Slot2OffHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT3_ON, new Slot3OnHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT3_OFF, new Slot3OffHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT4_ON, new Slot4OnHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT4_OFF, new Slot4OffHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT5_ON, new Slot5OnHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT5_OFF, new Slot5OffHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT6_ON, new Slot6OnHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT6_OFF, new Slot6OffHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT7_ON, new Slot7OnHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT7_OFF, new Slot7OffHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT8_ON, new Slot8OnHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT8_OFF, new Slot8OffHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT9_ON, new Slot9OnHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT9_OFF, new Slot9OffHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT10_ON, new Slot10OnHandler(this));
		bindAction(ActionLookup.ACTION_SAMPLEPLAYER_SLOT10_OFF, new Slot10OffHandler(this));
		ActionLookup[] loopFunctions = { ActionLookup.ACTION_SP_SET_LOOP_IN, ActionLookup.ACTION_SP_SET_LOOP_OUT,
				ActionLookup.ACTION_SP_SET_LOOP_ACTIVATE, ActionLookup.ACTION_SP_SET_LOOP_RANGE_1, ActionLookup.ACTION_SP_SET_LOOP_RANGE_2,
				ActionLookup.ACTION_SP_SET_LOOP_RANGE_4, ActionLookup.ACTION_SP_SET_LOOP_RANGE_INCREASE,
				ActionLookup.ACTION_SP_SET_LOOP_RANGE_DECREASE };
		for (ActionLookup function : loopFunctions) {
			bindAction(function, new DeckLoopListener(this, function));
		}
	}

	/**
	 * Follows the deck chosen on screen: selecting deck 1 selects it on the console.
	 */
	@Override
	protected void bindButtons() {
		PlayerManager.getInstance().getFirstDeck().getSelectButton().addObservableButtonListener(new DeckOneListener(this));
	}

	void selectDeck(int deck) {
		selectedDeck = deck;
	}
}
