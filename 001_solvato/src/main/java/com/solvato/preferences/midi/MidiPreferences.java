package com.solvato.preferences.midi;

import com.solvato.preferences.SolvaToPreferences;
import com.solvato.preferences.SystemPreferences;

import java.util.prefs.Preferences;

import solvato.PreferencesSource;

/**
 * MIDI settings. Each controller's subclass keeps its keys in a node of its own, named after the
 * class, below "midi" in the application's preferences.
 */
public class MidiPreferences extends SolvaToPreferences {

	private static MidiPreferences instance;

	public static synchronized MidiPreferences getInstance() {
		if (instance == null) {
			instance = new MidiPreferences();
		}
		return instance;
	}

	protected MidiPreferences() {
		super(PreferencesSource.get());
	}

	@Override
	public Preferences getAppPreferences() {
		return SystemPreferences.getUM3Preferences().node("midi").node(getClass().getSimpleName());
	}

	public int midi_getMidiDeviceIndex() {
		return preferences.getInt("midi.device", -1);
	}

	/** @param index the chosen built-in mapping, -1 for none */
	public void midi_setMidiDeviceIndex(int index) {
		preferences.putInt("midi.device", index);
	}

	public int midi_getManualMidiDeviceIndex() {
		return preferences.getInt("midi.manual_device", -1);
	}

	public void midi_setManualMidiDeviceIndex(int index) {
		preferences.putInt("midi.manual_device", index);
	}

	public int midi_getManualMidiMapIndex() {
		return preferences.getInt("midi.manual_map", -1);
	}

	public void midi_setManualMidiMapIndex(int index) {
		preferences.putInt("midi.manual_map", index);
	}

	public boolean midi_learn_isMidiLearnEnabled() {
		return preferences.getBoolean("midi.learn", false);
	}

	public void midi_learn_setMidiLearnEnabled(boolean enabled) {
		preferences.putBoolean("midi.learn", enabled);
	}

	/** true: the EQ knobs work as EQ/FX, false: as filter. */
	public boolean isEqMode() {
		return preferences.getBoolean("eq_mode", true);
	}

	public void setEqMode(boolean eqMode) {
		preferences.putBoolean("eq_mode", eqMode);
	}

	public void setConsoleMidiMode(int mode) {
		preferences.putInt("console_midi_mode", mode);
	}

	/** @return the console MIDI mode chosen in the mixer: 0, 1 or 2 */
	public int getConsoleMidiMode() {
		return preferences.getInt("console_midi_mode", 0);
	}

	public double getJogwheelPitchOffset() {
		return preferences.getDouble("jogwheel.pitchoffset", 2);
	}

	public void setJoghweelPitchOffset(double offset) {
		preferences.putDouble("jogwheel.pitchoffset", offset);
	}
}
