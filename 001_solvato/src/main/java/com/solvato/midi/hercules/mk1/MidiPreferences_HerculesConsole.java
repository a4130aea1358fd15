/*
 * Stores the console mapping's options as booleans and ints in the inherited preferences store.
 * Each getter reads the store on every call and passes a fixed fallback, and each setter writes
 * straight through, so a value that was set is seen on the next read. A synchronized lazy
 * getInstance hands out one shared object, but the public constructor still lets callers build
 * more.
 */
package com.solvato.midi.hercules.mk1;

import com.solvato.preferences.midi.MidiPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_HerculesConsole extends MidiPreferences
{
  private static String swapPitchVolumeKey = "change_pitch_vol_allocation";
  private static String useTrackButtonsForSearchingKey = "use_track_buttons_for_searching";
  private static String useScratchButtonForAutoDJKey = "use_scratch_button_for_autodj";
  private static String eqModeKey = "change_eq_fx_mode";
  private static String midiModeKey = "change_midi_mode";
  /**
   * Fallback for the mode getters: getMidiMode and getSampleCueMode both report 0 while nothing is
   * stored.
   */
  private static int modeZero = 0, modeOne = 1;
  private static String sampleCueModeKey = "sample_cue_mode";
  /**
   * These keys are short strings. Renaming any key leaves the values stored under the old name
   * unread, so the getters return their fallbacks.
   */
  private static String jogwheelPitchingSpeedOffsetKey = "jpso";
  private static String useJogwheelPitchingSpeedOffsetKey = "ujpso";
  private static String jogwheelPitchingOffsetKey = "jpo";

  private static MidiPreferences_HerculesConsole instance;

  /**
   * getDirFilesMode falls back to filesModeOne, so an empty store reports 1.
   */
  private static int filesModeZero = 0, filesModeOne = 1;
  private static String dirFilesModeKey = "dir_files_mode";

  /**
   * getFocusTable falls back to focusTableThree and reports 3 until setFocusTable stores another
   * value. setFocusTable stores any int without checking the 0 to 5 range.
   */
  private static int focusTableZero = 0, focusTableOne = 1, focusTableTwo = 2, focusTableThree = 3,
      focusTableFour = 4, focusTableFive = 5;
  private static String focusTableKey = "focus_table";

  public static synchronized MidiPreferences_HerculesConsole getInstance()
  {
    if (MidiPreferences_HerculesConsole.instance == null)
      MidiPreferences_HerculesConsole.instance = new MidiPreferences_HerculesConsole();
    return instance;
  }

  /**
   * This constructor is public, so instances beyond the shared one can be built. The DJ4Set
   * subclass reaches it through its implicit super call.
   */
  public MidiPreferences_HerculesConsole()
  {
    super();
    init();
  }

  private void init()
  {
  }

  /**
   * Left empty because no getter caches a value, so a change event leaves nothing to refresh.
   */
  @Override
  public void preferenceChange(PreferenceChangeEvent evt)
  {
  }

  @Override
  protected void createDefaultPreferences()
  {
    // Persists only the pitch/volume swap flag, as its stored value or false. The other keys stay
    // absent until their setters run, and their getters keep using fallbacks.
    setSwapPitchVolume(isSwapPitchVolume());
  }

  public void setSwapPitchVolume(boolean value)
  {
    preferences.putBoolean(swapPitchVolumeKey, value);
  }

  public boolean isSwapPitchVolume()
  {
    return preferences.getBoolean(swapPitchVolumeKey, false);
  }

  /**
   * return the nudge offset for the jogwheel
   * 
   * @return Returns the jogWheelOffset.
   */
  public int getJogwheelPitchingOffset()
  {
    return preferences.getInt(jogwheelPitchingOffsetKey, 5);
  }

  /**
   * return the 'speed' of the nudge offset.
   * 
   * @return Returns the jogWheelPitchingSpeedOffset.
   */
  public int getJogwheelPitchingSpeedOffset()
  {
    // With nothing stored this reports 10, while getJogwheelPitchingOffset reports 5.
    return preferences.getInt(jogwheelPitchingSpeedOffsetKey, 10);
  }

  @Override
  protected int getKeyCount()
  {
    return 1;
  }

  /**
   * @return the midiMode
   */
  public int getMidiMode()
  {
    return preferences.getInt(midiModeKey, modeZero);
  }

  /**
   * get the sample cue mode
   * 
   * @return Returns the sampleCueMode.
   */
  public int getSampleCueMode()
  {
    return preferences.getInt(sampleCueModeKey, modeZero);
  }

  /**
   * Gibt true zurück wenn EQ, FX-mode aktiv ist. false bei Filter-mode
   * 
   */
  @Override
  public boolean isEqMode()
  {
    // The fallback of true means EQ/FX mode applies until setEqMode(false) is stored.
    return preferences.getBoolean(eqModeKey, true);
  }

  /**
   * @return Returns the useJogwheelPitchingSpeedOffset.
   */
  public boolean isUseJogwheelPitchingSpeedOffset()
  {
    return preferences.getBoolean(useJogwheelPitchingSpeedOffsetKey, true);
  }

  /**
   * @return Returns the useTrackButtonsForSearching.
   */
  public boolean isUseTrackButtonsForSearching()
  {
    return preferences.getBoolean(useTrackButtonsForSearchingKey, true);
  }

  @Override
  public void setEqMode(boolean value)
  {
    preferences.putBoolean(eqModeKey, value);
  }

  /**
   * @param jogwheelPitchingOffset
   *          The jogWheelOffset to set.
   */
  public void setJogwheelPitchingOffset(int jogwheelPitchingOffset)
  {
    preferences.putInt(jogwheelPitchingOffsetKey, jogwheelPitchingOffset);
  }

  /**
   * @param jogwheelPitchingSpeedOffset
   *          The jogwheelPitchingSpeedOffset to set.
   */
  public void setJogwheelPitchingSpeedOffset(int jogwheelPitchingSpeedOffset)
  {
    preferences.putInt(jogwheelPitchingSpeedOffsetKey, jogwheelPitchingSpeedOffset);
  }

  public void setMidiMode(int i)
  {
    preferences.putInt(midiModeKey, i);
  }

  public void setSampleCueMode(int i)
  {
    preferences.putInt(sampleCueModeKey, i);
  }

  /**
   * @param useJogwheelPitchingSpeedOffset
   *          The useJogwheelPitchingSpeedOffset to set.
   */
  public void setUseJogwheelPitchingSpeedOffset(boolean useJogwheelPitchingSpeedOffset)
  {
    preferences.putBoolean(useJogwheelPitchingSpeedOffsetKey, useJogwheelPitchingSpeedOffset);
  }

  public void setDirFilesMode(int value)
  {
    preferences.putInt(dirFilesModeKey, value);
  }

  public int getDirFilesMode()
  {
    return preferences.getInt(dirFilesModeKey, filesModeOne);

  }

  public void setFocusTable(int value)
  {
    preferences.putInt(focusTableKey, value);
  }

  public int getFocusTable()
  {
    return preferences.getInt(focusTableKey, focusTableThree);
  }

  /**
   * @param useTrackButtonsForSearching
   *          The useTrackButtonsForSearching to set.
   */
  public void setUseTrackButtonsForSearching(boolean useTrackButtonsForSearching)
  {
    preferences.putBoolean(useTrackButtonsForSearchingKey, useTrackButtonsForSearching);
  }

  /**
   * This is the setter for the flag that isUseScratchButtonForAutoDJ reads, with a fallback of
   * false.
   */
  public void useScratchButtonForAutoDJ(boolean value)
  {
    preferences.putBoolean(useScratchButtonForAutoDJKey, value);
  }

  public boolean isUseScratchButtonForAutoDJ()
  {
    return preferences.getBoolean(useScratchButtonForAutoDJKey, false);
  }
}
