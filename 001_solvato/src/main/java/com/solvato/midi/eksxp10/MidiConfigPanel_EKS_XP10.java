package com.solvato.midi.eksxp10;

import solvato.MidiConfigPanel;

/**
 * The settings of the EKS XP10.
 */
public final class MidiConfigPanel_EKS_XP10 extends MidiConfigPanel {

	public MidiConfigPanel_EKS_XP10() {
		super(MidiPreferences_EKS_XP10.getInstance());
	}
}
