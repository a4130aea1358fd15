/*
 * Dispatches on the console's function button mode for the value: mode 0 fires SLOT2_ON from the
 * action manager with a null event, and mode 1 passes the stroke to the ACTION_SP_SET_LOOP_OUT
 * listener. Any other mode does nothing.
 */
package solvato;

import com.solvato.midi.MidiStroke;
import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;

import javax.swing.Action;

final class Slot2OnHandler extends MidiListener {
	
	Slot2OnHandler( ActionController controller ) {
		this.controller = controller;
	}
	
	@Override
	public final void onMidiStroke( MidiStroke stroke, int value ) {
		
		if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(
				value) == 0) {
			
			Action a = ActionManager.getInstance().getActions().get(
					ActionLookup.ACTION_SAMPLEPLAYER_SLOT2_ON.id);
			a.actionPerformed(null);
		} else if (MidiPreferences_VestaxConsole.getInstance()
				.getFunctionButtonMode(value) == 1) {
			
			// Looked up by the constant itself; the stroke and value pass through unchanged.
			MidiListener ml = (MidiListener) controller.getMidiListeners().get(
					ActionLookup.ACTION_SP_SET_LOOP_OUT);
			ml.onMidiStroke(stroke, value);
			
		}
	}

	/**	the parent action controller */
	private ActionController controller;
	
}
