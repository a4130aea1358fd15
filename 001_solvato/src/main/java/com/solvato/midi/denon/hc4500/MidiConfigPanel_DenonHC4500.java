package com.solvato.midi.denon.hc4500;

import solvato.MidiConfigPanel;

/**
 * The settings of the Denon DN-HC4500.
 */
public final class MidiConfigPanel_DenonHC4500 extends MidiConfigPanel {

	public MidiConfigPanel_DenonHC4500() {
		super(MidiPreferences_DenonHC4500.getInstance());
	}
}
