package com.solvato.midi.hercules.dj4set;

import solvato.MidiConfigPanel;

/**
 * The settings of the Hercules DJ4Set.
 */
public final class MidiConfigPanel_Hercules_DJ4Set extends MidiConfigPanel {

	public MidiConfigPanel_Hercules_DJ4Set() {
		super(MidiPreferences_Hercules_DJ4Set.getInstance());
	}
}
