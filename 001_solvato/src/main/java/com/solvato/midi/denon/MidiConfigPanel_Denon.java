package com.solvato.midi.denon;

import solvato.MidiConfigPanel;

/**
 * The settings of the Denon.
 */
public final class MidiConfigPanel_Denon extends MidiConfigPanel {

	public MidiConfigPanel_Denon() {
		super(MidiPreferences_Denon.getInstance());
	}
}
