package com.solvato.midi.maudio.xponent;

import solvato.MidiConfigPanel;

/**
 * The settings of the M-Audio Xponent.
 */
public final class MidiConfigPanel_xponent extends MidiConfigPanel {

	public MidiConfigPanel_xponent() {
		super(MidiPreferences_xponent.getInstance());
	}
}
