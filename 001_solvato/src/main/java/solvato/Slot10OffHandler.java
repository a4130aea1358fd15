/*
 * Fires the SLOT10_OFF action from the action manager, with a null event, only when the console's
 * function button mode for the value is 0; any other mode leaves the stroke unhandled.
 */
package solvato;

import com.solvato.midi.MidiStroke;
import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;

import javax.swing.Action;

final class Slot10OffHandler extends MidiListener {
	
	Slot10OffHandler( ActionController controller) {
	}

	@Override
	public final void onMidiStroke( MidiStroke stroke, int value ) {
		
		if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(
				value) == 0) {
			
			Action a = ActionManager.getInstance().getActions().get(
					ActionLookup.ACTION_SAMPLEPLAYER_SLOT10_OFF.id);
			a.actionPerformed(null);
		}
	}
	
	/**	the parent action controller */
	private ActionController controller;

}
