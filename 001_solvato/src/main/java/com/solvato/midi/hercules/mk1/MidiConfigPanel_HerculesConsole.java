package com.solvato.midi.hercules.mk1;

import solvato.MidiConfigPanel;

/**
 * The settings of the Hercules DJ Console.
 */
public final class MidiConfigPanel_HerculesConsole extends MidiConfigPanel {

	public MidiConfigPanel_HerculesConsole() {
		super(MidiPreferences_HerculesConsole.getInstance());
	}
}
