/*
 * Keeps the DN-SC2000 reset-effects option in the inherited preferences, inside a singleton that
 * getInstance creates on first use.
 */
package com.solvato.midi.denon.sc2000;

import com.solvato.preferences.midi.MidiPreferences;

public class MidiPreferences_Denon_DNSC2000 extends MidiPreferences {

	private static MidiPreferences_Denon_DNSC2000 instance;
	
	private static String useResetEffectsFunctionKey = "use_reset_effects_function";
	

	public static synchronized MidiPreferences_Denon_DNSC2000 getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_Denon_DNSC2000();
		}
		return instance;
	}
	
	private MidiPreferences_Denon_DNSC2000() {
		init();	
	}
	

	private void init() {
	}


	public boolean isUseResetEffectsFunction() {
		// An unset key reads true, so the reset effects function counts as on until false is
		// stored through setUseResetEffectsFunction.
		return preferences.getBoolean(useResetEffectsFunctionKey, true);
	}


	public void setUseResetEffectsFunction(boolean b) {
		preferences.putBoolean(useResetEffectsFunctionKey, b);
	}
	

}
