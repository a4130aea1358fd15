/*
 * Holds four boolean options for this controller's mapping, about the crossfader, the sync
 * buttons, direct play and jogwheel pitch mode. Each option is read from the inherited preferences
 * store with a fallback of false and is written straight through. A synchronized lazy getInstance
 * and a private constructor limit the class to one shared object.
 */
package com.solvato.midi.maudio.xponent;

import com.solvato.preferences.midi.MidiPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_xponent extends MidiPreferences
{
  /**
   * Created on the first getInstance call. Because that method is synchronized, concurrent first
   * calls still build only one object.
   */
  private static MidiPreferences_xponent instance;
  private static String disableCrossfaderKey = "disable_crossfader";
  private static String useSyncButtonsForMixerFileArchiveKey = "use_sync_buttons_for_mixer_filearchive";
  private static String useDirectPlayModeKey = "use_direct_play_mode";
  private static String useAlwaysPitchModeForJogwheelsKey = "use_pitchmode_for_jogwheels";

  public static synchronized MidiPreferences_xponent getInstance()
  {
    if (MidiPreferences_xponent.instance == null)
      MidiPreferences_xponent.instance = new MidiPreferences_xponent();
    return instance;
  }

  private MidiPreferences_xponent()
  {
    init();
  }

  private void init()
  {
  }

  @Override
  protected int getKeyCount()
  {
    return 1;
  }

  @Override
  protected void createDefaultPreferences()
  {
    // Persists only the crossfader flag, as its stored value or false. The other three keys stay
    // unset until their setters are called.
    setDisableCrossfader(isDisableCrossfader());
  }

  public boolean isUseSyncButtonsForMixerFileArchive()
  {
    return preferences.getBoolean(useSyncButtonsForMixerFileArchiveKey, false);
  }

  public void setUseDirectPlayMode(boolean value)
  {
    preferences.putBoolean(useDirectPlayModeKey, value);
  }

  public void setUseSyncButtonsForMixerFileArchive(boolean value)
  {
    preferences.putBoolean(useSyncButtonsForMixerFileArchiveKey, value);
  }

  public boolean isUseDirectPlayMode()
  {
    return preferences.getBoolean(useDirectPlayModeKey, false);
  }

  /**
   * If true the crossfader should be ignored
   */
  public boolean isDisableCrossfader()
  {
    return preferences.getBoolean(disableCrossfaderKey, false);
  }

  public void setDisableCrossfader(boolean value)
  {
    preferences.putBoolean(disableCrossfaderKey, value);
  }

  /**
   * Left empty because the getters query the store on each call, so no state needs updating.
   */
  @Override
  public void preferenceChange(PreferenceChangeEvent evt)
  {
  }

  public boolean isUseAlwaysPitchModeForJogwheels()
  {
    return preferences.getBoolean(useAlwaysPitchModeForJogwheelsKey, false);
  }

  public void setUseAlwaysPitchModeForJogwheels(boolean value)
  {
    preferences.putBoolean(useAlwaysPitchModeForJogwheelsKey, value);
  }
}
