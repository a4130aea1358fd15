/*
 * Fires the SLOT8_ON action with a null event when the console's function button mode for the
 * value is 0. Every other mode, not just 1, forwards the stroke to the ACTION_SP_SET_LOOP_RANGE_4
 * listener.
 */
package solvato;

import com.solvato.midi.MidiStroke;
import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;

import javax.swing.Action;

final class Slot8OnHandler extends MidiListener {
	
	Slot8OnHandler( ActionController controller) {
		this.controller = controller;
	}

	@Override
	public final void onMidiStroke( MidiStroke stroke, int value ) {
		
		if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(
				value) == 0) {
			
			Action a = ActionManager.getInstance().getActions().get(
					ActionLookup.ACTION_SAMPLEPLAYER_SLOT8_ON.id);
			a.actionPerformed(null);
		} else {
			
			// Keyed by the lookup constant itself rather than its id.
			MidiListener ml = (MidiListener) controller.getMidiListeners().get(
					ActionLookup.ACTION_SP_SET_LOOP_RANGE_4);
			ml.onMidiStroke(stroke, value);
			
		}
	}
	
	/**	the parent action controller */
	private ActionController controller;

}
