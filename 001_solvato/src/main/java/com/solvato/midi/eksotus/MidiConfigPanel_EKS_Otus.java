package com.solvato.midi.eksotus;

import solvato.MidiConfigPanel;

/**
 * The settings of the EKS Otus.
 */
public final class MidiConfigPanel_EKS_Otus extends MidiConfigPanel {

	public MidiConfigPanel_EKS_Otus() {
		super(MidiPreferences_EKS_Otus.getInstance());
	}
}
