package com.solvato.midi.denon.mc6000;

import solvato.MidiConfigPanel;

/**
 * The settings of the Denon MC6000.
 */
public final class MidiConfigPanel_DenonMC6000 extends MidiConfigPanel {

	public MidiConfigPanel_DenonMC6000() {
		super(MidiPreferences_DenonMC6000.getInstance());
	}
}
