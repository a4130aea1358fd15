package solvato;

import com.solvato.midi.MidiStroke;

/**
 * A loop function of the console's function buttons (function-button mode 1) on the deck the
 * stroke is for: loop in, loop out, loop on/off, a loop of 1, 2 or 4 beats from the position, a
 * loop twice or half as long. Acts when the button is pressed.
 */
final class DeckLoopListener extends MidiListener {

	private final ActionController controller;
	private final ActionLookup function;

	DeckLoopListener(ActionController controller, ActionLookup function) {
		this.controller = controller;
		this.function = function;
	}

	@Override
	public void onMidiStroke(MidiStroke stroke, int value) {
		if (stroke.getData2() == 0) {
			return;
		}
		PlayerEngine engine = DeckController.getDeck(value).getEngine();
		long position = engine.getPosition();
		long start = engine.getStartMarker();
		long length = engine.getEndMarker() - start;
		// a beat in ms at the deck's tempo; 0 when its tempo is unknown
		long beat = engine.getBpm() > 0 ? Math.round(60000 / engine.getBpm()) : 0;
		switch (function) {
		case ACTION_SP_SET_LOOP_IN:
			engine.setStartMarker(position);
			return;
		case ACTION_SP_SET_LOOP_OUT:
			engine.setEndMarker(position);
			controller.loopingDecks.add(value);
			break;
		case ACTION_SP_SET_LOOP_ACTIVATE:
			if (!controller.loopingDecks.remove(value)) {
				controller.loopingDecks.add(value);
			}
			break;
		case ACTION_SP_SET_LOOP_RANGE_1:
		case ACTION_SP_SET_LOOP_RANGE_2:
		case ACTION_SP_SET_LOOP_RANGE_4:
			if (beat == 0) {
				return;
			}
			int beats = function == ActionLookup.ACTION_SP_SET_LOOP_RANGE_1 ? 1 : function == ActionLookup.ACTION_SP_SET_LOOP_RANGE_2 ? 2 : 4;
			engine.setStartMarker(position);
			engine.setEndMarker(position + beats * beat);
			controller.loopingDecks.add(value);
			break;
		case ACTION_SP_SET_LOOP_RANGE_INCREASE:
			engine.setEndMarker(start + 2 * length);
			break;
		case ACTION_SP_SET_LOOP_RANGE_DECREASE:
			engine.setEndMarker(start + length / 2);
			break;
		default:
			return;
		}
		engine.setMarkersEnabled(controller.loopingDecks.contains(value), false);
	}
}
