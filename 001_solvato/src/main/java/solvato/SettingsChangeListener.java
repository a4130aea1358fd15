/*
 * Forwards every change event to the audio panel's onSettingsChanged, without looking at the
 * event's source or contents.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SettingsChangeListener implements ChangeListener
{
    private AudioPanel panel;
    
    SettingsChangeListener(AudioPanel audio)
    {
        panel = audio;
    }
    
    public final void stateChanged(ChangeEvent ce)
    {
        panel.onSettingsChanged();
    }
}
