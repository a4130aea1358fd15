package com.solvato.midi.denon.mc3000;

import solvato.MidiConfigPanel;

/**
 * The settings of the Denon MC3000.
 */
public final class MidiConfigPanel_DenonMC3000 extends MidiConfigPanel {

	public MidiConfigPanel_DenonMC3000() {
		super(MidiPreferences_DenonMC3000.getInstance());
	}
}
