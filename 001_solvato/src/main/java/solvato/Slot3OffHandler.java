/*
 * Fires the SLOT3_OFF action with a null event when the console's function button mode for the
 * value is 0. When the mode is 1, it forwards the stroke to the ACTION_SP_SET_LOOP_RANGE_DECREASE
 * listener; other modes do nothing.
 */
package solvato;

import com.solvato.midi.MidiStroke;
import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;

import javax.swing.Action;

final class Slot3OffHandler extends MidiListener {
	
	Slot3OffHandler( ActionController controller) {
		this.controller = controller;
	}

	@Override
	public final void onMidiStroke( MidiStroke stroke, int value ) {

		if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(
				value) == 0) {
			
			// The action map is keyed by the constant's id; the mode-1 branch keys by the constant
			// itself.
			Action a = ActionManager.getInstance().getActions().get(
					ActionLookup.ACTION_SAMPLEPLAYER_SLOT3_OFF.id);
			a.actionPerformed(null);
		} else if (MidiPreferences_VestaxConsole.getInstance()
				.getFunctionButtonMode(value) == 1) {
			
			MidiListener ml = (MidiListener) controller.getMidiListeners().get(
					ActionLookup.ACTION_SP_SET_LOOP_RANGE_DECREASE);
			ml.onMidiStroke(stroke, value);
			
		}
	}
	
	/**	the parent action controller */
	private ActionController controller;

}
