package com.solvato.midi.denon;

import com.solvato.preferences.midi.MidiPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_Denon extends MidiPreferences {

	private static MidiPreferences_Denon instance;
	
	private static String disableCrossfaderKey = "disable_crossfader";
	private static String disableJogwheelsKey = "disable_jogwheels";
	

	/**
	 * Lazily creates the one shared instance; synchronized so two threads calling at the same time
	 * cannot each build one.
	 */
	public static synchronized MidiPreferences_Denon getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_Denon();
		}
		return instance;
	}
	
	private MidiPreferences_Denon() {
		init();	
	}
	
	
	private void init() {
	}

	@Override
	protected int getKeyCount() {
		return 2;
	}
	
	@Override
	protected void createDefaultPreferences() {
		// Writes back the current value, so a missing crossfader key is stored as false and an
		// existing one is kept. The jogwheel key is not written here.
		setDisableCrossfader(isDisableCrossfader());
	}
	

	/**
	 * Whether the crossfader is disabled
	 * @return true if it's disabled or else false
	 */
	public boolean isDisableCrossfader() {
		return preferences.getBoolean(disableCrossfaderKey, false);
	}
	
	
	/**
	 * Disables the crossfader
	 * @param disable true if it's disabled or else false
	 */
	public void setDisableCrossfader(boolean disable) {
		preferences.putBoolean(disableCrossfaderKey, disable);
	}

	
	/**
	 * Whether the jogwheels are disabled
	 * @return true if they are disabled or else false
	 */
	public boolean isDisableJogwheels() {
		return preferences.getBoolean(disableJogwheelsKey, false);
	}

	
	/**
	 * Disables the jogwheels
	 * @param disable true if they are disabled or else false
	 */
	public void setDisableJogwheels(boolean disable) {
		preferences.putBoolean(disableJogwheelsKey, disable);
	}
	
	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
	}
	
}
