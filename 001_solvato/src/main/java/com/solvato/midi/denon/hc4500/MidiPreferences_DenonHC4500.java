/*
 * Keeps the HC4500 controller settings in the inherited preferences, inside a singleton that
 * getInstance creates on first use. Each getter reads one key with a fallback value, and each
 * setter writes that key. Per-deck settings add the deck number to a key prefix, so the time mode
 * for deck 2 is stored under "timemode.2". Knob mode is the exception: it has separate fixed keys
 * for decks 1 and 2 only.
 */
package com.solvato.midi.denon.hc4500;

import com.solvato.preferences.midi.MidiPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_DenonHC4500 extends MidiPreferences {

	private static MidiPreferences_DenonHC4500 instance;

	private static String pitchButtonModeKey = "pitch_button_mode";
	private static int pitchButtonModeOff = 0;
	private static int pitchButtonModeOn = 1;
	
	private static String playlistModeKey = "playlist_mode_on";
	private static String effectsModeKey = "fx_mode";

	private static int effectsModeOff = 0;
	private static int effectsModeOn = 1;

	private static String timeModeKeyPrefix = "timemode.";

	private static String faTreeModeKey = "fa_tree_mode_on";
	private static String wishlistModeKey = "wishlist_mode_on";

	private static String knobModeKey1 = "knob_mode.1";
	private static String knobModeKey2 = "knob_mode.2";

	private static String backKeyPressedKeyPrefix = "backkeypressed";
	
	private static int knobModeValue0 = 0;
	private static int knobModeValue1 = 1;
	private static int knobModeValue2 = 2;

	private static int timeModeDefault = 0;

	private static String jogModeKeyPrefix = "jogmode.";
	private static int jogModeValue0 = 0;
	private static int jogModeValue1 = 1;
	private static int jogModeValue2 = 2;

	private static String showBpmInDisplayKey = "show_bpm_in_display";
	private static int bpmDisplayValue0 = 0;
	private static int bpmDisplayValue1 = 1;

	private static String functionKeysModeKeyPrefix = "function_keys_mode.";
	private static int functionKeysValue0 = 0;
	private static int functionKeysValue1 = 1;

	private static int pitchSliderModeValue0 = 0;
	private static int pitchSliderModeValue1 = 1;

	// last pitch slider mode set, used as default when reading
	private int pitchSliderMode = 0;

	private static String pitchSliderModeKey = "psm";


	/**
	 * When no value is stored, this falls back to the last mode set through this instance. That
	 * field starts at 0, so a fresh run with nothing stored reads 0.
	 */
	public int getPitchSliderMode() {
		return preferences.getInt(pitchSliderModeKey, pitchSliderMode);
	}


	public void setPitchSliderMode(int mode) {
		pitchSliderMode = mode;
		preferences.putInt(pitchSliderModeKey, mode);
	}

	
	/**
	 * Synchronized so that two threads calling this for the first time still create only one
	 * instance.
	 */
	public static synchronized MidiPreferences_DenonHC4500 getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_DenonHC4500();
		}
		return instance;
	}


	private MidiPreferences_DenonHC4500(){
	}

	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
	}

	@Override
	protected void createDefaultPreferences() {

		// Reads the stored pitch button mode, which defaults to 0, and writes it back. After
		// defaults are created the key therefore exists with an explicit value.
		setPitchButtonMode(getPitchButtonMode());

	}

	public void setPitchButtonMode(int mode) {
		preferences.putInt(pitchButtonModeKey, mode);
	}


	public int getPitchButtonMode() {
		return preferences.getInt(pitchButtonModeKey, pitchButtonModeOff);
	}
	
	
	public int getEffectsMode() {
		return preferences.getInt(effectsModeKey, effectsModeOff);
	}


	public int getFunctionKeysMode(int deckNumber) {
		// The key is the prefix plus the deck number, for example "function_keys_mode.1". A deck
		// with no stored value reads 0.
		return preferences.getInt(functionKeysModeKeyPrefix + deckNumber, functionKeysValue0);
	}


	@Override
	protected int getKeyCount() {
		return 2;
	}


	/**
	 * Only decks 1 and 2 are stored; any other deck yields mode 1
	 * @param deckNumber
	 * @return the knob mode of the deck
	 */
	public int getKnobMode(int deckNumber) {
		if (deckNumber == 1) {
			return preferences.getInt(knobModeKey1, knobModeValue0);
		} else if (deckNumber == 2){
			return preferences.getInt(knobModeKey2, knobModeValue0);
		}
		// Any deck number other than 1 or 2, such as 0 or 3, gets mode 1 even though nothing is
		// stored for it.
		return knobModeValue1;
	}


	public int getTimeMode(int deckNumber) {
		// A deck with no stored time mode reads 0. setTimeMode writes the same "timemode." key.
		return preferences.getInt(timeModeKeyPrefix + deckNumber, timeModeDefault);
	}


	public boolean isBackKeyPressed(int deckNumber) {
		return preferences.getBoolean(backKeyPressedKeyPrefix + deckNumber, false);
	}


	public boolean isEnableFATreeMode() {
		return preferences.getBoolean(faTreeModeKey, false);
	}
	
	
	public boolean isEnableWishlistMode() {
		return preferences.getBoolean(wishlistModeKey, false);
	}


	public boolean isPlayListModeOn(int pl) {
		// No separator is added, so deck 1 reads the key "playlist_mode_on1". setPlayListModeOn
		// writes the key in the same form.
		return preferences.getBoolean(playlistModeKey + pl, false);
	}


	public boolean isShowBPMInDisplay() {
		return preferences.getBoolean(showBpmInDisplayKey, false);
	}

	public void setBackKeyPressed(int deckNumber, boolean isBackKey) {
		// The key has no dot, so deck 2 is written to "backkeypressed2", the same key that
		// isBackKeyPressed reads.
		preferences.putBoolean(backKeyPressedKeyPrefix + deckNumber, isBackKey);
	}


	public void setEffectsMode(int mode) {
		preferences.putInt(effectsModeKey, mode);
	}


	public void setEnableFATreeMode(boolean enable) {
		preferences.putBoolean(faTreeModeKey, enable);
	}


	public void setEnableWishlistMode(boolean enable) {
		preferences.putBoolean(wishlistModeKey, enable);
	}


	public void setFunctionKeysMode(int deckNumber, int mode) {
		preferences.putInt(functionKeysModeKeyPrefix + deckNumber,  mode);
	}


	/**
	 * Only decks 1 and 2 are stored; other decks are ignored
	 */
	public void setKnobMode(int deckNumber, int mode) {
		if (deckNumber == 1) {
			preferences.putInt(knobModeKey1, mode);
		} else if (deckNumber == 2){
			preferences.putInt(knobModeKey2, mode);
		}
	}


	public void setPlayListModeOn(int deckNumber, boolean pl) {
		preferences.putBoolean(playlistModeKey + deckNumber, pl);
	}


	public void setTimeMode(int deckNumber, int mode) {
		// Each call also prints the new mode to standard output before storing it.
		System.out.println("timemode dennon = " +mode);
		preferences.putInt(timeModeKeyPrefix + deckNumber, mode);
	}



	public void showBPMInDisplay(boolean enabled) {
		preferences.putBoolean(showBpmInDisplayKey, enabled);
	}

}
