/*
 * Keeps one shared settings object for the EKS XP10 controller that holds a single jogwheel pitch
 * offset as a double in the inherited preferences store. The getter reads the store on every call,
 * so no value is cached in this class.
 */
package com.solvato.midi.eksxp10;

import com.solvato.preferences.midi.MidiPreferences;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_EKS_XP10 extends MidiPreferences
{
  private static MidiPreferences_EKS_XP10 instance;
  private static String pitchOffsetKey = "jogwheel.pitchoffset";

  public static synchronized MidiPreferences_EKS_XP10 getInstance()
  {
    if (MidiPreferences_EKS_XP10.instance == null)
      MidiPreferences_EKS_XP10.instance = new MidiPreferences_EKS_XP10();
    return instance;
  }

  private MidiPreferences_EKS_XP10()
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
    // Writes back the value that was read with a fallback of 2. A fresh store ends up holding 2,
    // and an existing value is rewritten unchanged.
    setJoghweelPitchOffset(getJogwheelPitchOffset());
  }

  @Override
  public double getJogwheelPitchOffset()
  {
    return preferences.getDouble(pitchOffsetKey, 2);
  }

  @Override
  public void setJoghweelPitchOffset(double value)
  {
    preferences.putDouble(pitchOffsetKey, value);
  }

  @Override
  public void preferenceChange(PreferenceChangeEvent evt)
  {
  }

}
