/*
 * Only in mode 0, as the console preferences give it for the value, does this fire the SLOT7_OFF
 * action with a null event; every other mode ignores the stroke.
 */
package solvato;

import com.solvato.midi.MidiStroke;
import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;

import javax.swing.Action;

final class Slot7OffHandler extends MidiListener {
	
	Slot7OffHandler( ActionController controller) {
	}

	@Override
	public final void onMidiStroke( MidiStroke stroke, int value ) {
		
		if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(
				value) == 0) {
			
			Action a = ActionManager.getInstance().getActions().get(
					ActionLookup.ACTION_SAMPLEPLAYER_SLOT7_OFF.id);
			a.actionPerformed(null);
		}
	}
	
	/**	the parent action controller */
	private ActionController controller;

}
