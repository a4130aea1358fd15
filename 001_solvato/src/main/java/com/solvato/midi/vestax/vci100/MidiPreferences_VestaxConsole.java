/*
 * Keeps the VCI-100's function button mode as one integer setting per deck, reached through one
 * lazily created shared instance.
 */
package com.solvato.midi.vestax.vci100;

import com.solvato.preferences.midi.MidiPreferences;

public class MidiPreferences_VestaxConsole extends MidiPreferences {

	private static MidiPreferences_VestaxConsole instance;

	private static String functionButtonModeKeyPrefix = "function_button_mode.";

	/**
	 * Synchronized so that two first calls at once still create only one instance.
	 */
	public static synchronized MidiPreferences_VestaxConsole getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_VestaxConsole();
		}
		return instance;
	}

	private MidiPreferences_VestaxConsole() {
	}

	/**
	 * What the deck's function buttons do: 0 plays the sample slots, 1 sets loops.
	 */
	public int getFunctionButtonMode(int deckNumber) {
		// The key is the prefix plus the deck number, so deck 2 reads "function_button_mode.2"; 0
		// comes back while nothing is stored.
		return preferences.getInt(functionButtonModeKeyPrefix + deckNumber, 0);
	}

	public void setFunctionButtonMode(int deckNumber, int mode) {
		preferences.putInt(functionButtonModeKeyPrefix + deckNumber, mode);
	}
}
