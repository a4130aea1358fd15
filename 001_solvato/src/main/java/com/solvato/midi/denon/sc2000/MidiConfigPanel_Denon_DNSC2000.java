package com.solvato.midi.denon.sc2000;

import solvato.MidiConfigPanel;

/**
 * The settings of the Denon DN-SC2000.
 */
public final class MidiConfigPanel_Denon_DNSC2000 extends MidiConfigPanel {

	public MidiConfigPanel_Denon_DNSC2000() {
		super(MidiPreferences_Denon_DNSC2000.getInstance());
	}
}
