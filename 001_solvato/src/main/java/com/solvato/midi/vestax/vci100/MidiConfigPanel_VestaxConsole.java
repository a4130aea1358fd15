package com.solvato.midi.vestax.vci100;

import solvato.MidiConfigPanel;

/**
 * The settings of the Vestax VCI-100.
 */
public final class MidiConfigPanel_VestaxConsole extends MidiConfigPanel {

	public MidiConfigPanel_VestaxConsole() {
		super(MidiPreferences_VestaxConsole.getInstance());
	}
}
