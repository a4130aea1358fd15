/*
 * Keeps MC3000 crossfader and per-deck jogwheel settings in the inherited preferences, inside a
 * singleton that getInstance creates on first use. Jogwheel keys are the prefix plus the deck
 * number. A deck with no stored jogwheel mode falls back to the global vinyl setting.
 */
package com.solvato.midi.denon.mc3000;

import com.solvato.preferences.SystemPreferences;
import com.solvato.preferences.midi.MidiPreferences;

public class MidiPreferences_DenonMC3000 extends MidiPreferences {
	
	private static MidiPreferences_DenonMC3000 instance;

	private static String disableCrossfaderKey = "disable_crossfader";
	
	private static int vinylJogmode = 0;
	private static int normalJogmode = 1;
	private static String jogwheelModeKeyPrefix = "jogwheel_mode.";


	public static synchronized MidiPreferences_DenonMC3000 getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_DenonMC3000();
		}
		return instance;
	}
	

	private MidiPreferences_DenonMC3000() {
	}
	
	
	public void setJogwheelMode(int deckNumber, int mode) {
		preferences.putInt(jogwheelModeKeyPrefix + deckNumber, mode);
	}


	public int getJogwheelMode(int deckNumber) {
		// The fallback is worked out again on every read. While vinyl mode is on in
		// SystemPreferences, an unset deck reads 0; otherwise it reads 1. Once setJogwheelMode has
		// stored a value for a deck, that value is returned instead.
		return preferences.getInt(jogwheelModeKeyPrefix + deckNumber, getJogmodeFromPreferences());
	}

	
	/**
	 * If the preferences say the programm is in vinyl-mode it return the vinyl mode otherwise in normal mode
	 * @return the default jogwheel mode
	 */
	private int getJogmodeFromPreferences() {
		if (SystemPreferences.getInstance().isVinylMode()) {
			return vinylJogmode;
		}
		return normalJogmode;
	}

	
	/**
	 * The crossfader flag reads false until it is set.
	 */
	public boolean isDisableCrossfader() {
		return preferences.getBoolean(disableCrossfaderKey, false);
	}
	
	
	public void setDisableCrossfader(boolean disable) {
		preferences.putBoolean(disableCrossfaderKey, disable);
	}
	
}
