/*
 * Holds EKS Otus settings in the inherited preferences, inside a singleton that getInstance
 * creates on first use.
 */
package com.solvato.midi.eksotus;

import com.solvato.preferences.midi.MidiPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_EKS_Otus extends MidiPreferences {

	private static MidiPreferences_EKS_Otus instance;

	private static String pitchOffsetKey = "jw.pitchoffset";
	private static String jogwheelTouchedKey = "jw.touched";


	public static synchronized MidiPreferences_EKS_Otus getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_EKS_Otus();
		}
		return instance;
	}


	private MidiPreferences_EKS_Otus() {
		init();	
	}


	private void init() {
	}


	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
	}


	@Override
	protected int getKeyCount() {
		// Reports one key to the base class.
		return 1;
	}


	@Override
	protected void createDefaultPreferences() {
		// Reads the current pitch offset and writes it straight back, so after defaults are
		// created the stored offset matches what the getter returned.
		setJoghweelPitchOffset(getJogwheelPitchOffset());
	}

}
