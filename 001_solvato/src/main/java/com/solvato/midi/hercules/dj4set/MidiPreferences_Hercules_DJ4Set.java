/*
 * Adds to the Hercules console settings one boolean that says whether the jogwheel is touchable,
 * with a fallback of true. This subclass also gets its own lazily created shared instance.
 */
package com.solvato.midi.hercules.dj4set;

import com.solvato.midi.hercules.mk1.MidiPreferences_HerculesConsole;

import java.util.prefs.PreferenceChangeEvent;

public class MidiPreferences_Hercules_DJ4Set extends MidiPreferences_HerculesConsole
{
  private static String touchableJogwheelKey = "touchable_jogwheel";

  /**
   * Kept apart from the parent's instance, so the parent's getInstance returns a plain
   * MidiPreferences_HerculesConsole, not this subclass.
   */
  private static MidiPreferences_Hercules_DJ4Set instance2;

  public static synchronized MidiPreferences_Hercules_DJ4Set getInstance()
  {
    if (MidiPreferences_Hercules_DJ4Set.instance2 == null)
      MidiPreferences_Hercules_DJ4Set.instance2 = new MidiPreferences_Hercules_DJ4Set();
    return instance2;
  }

  protected MidiPreferences_Hercules_DJ4Set()
  {
    init();
  }

  private void init()
  {
  }

  @Override
  public void preferenceChange(PreferenceChangeEvent evt)
  {
  }

  public void setTouchableJogwheel(boolean value)
  {
    preferences.putBoolean(touchableJogwheelKey, value);
  }

  public boolean isTouchableJogwheel()
  {
    return preferences.getBoolean(touchableJogwheelKey, true);
  }
}
