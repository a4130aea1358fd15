/*
 * On a right-click, restores the audio panel's latency slider to the default latency reported by
 * its settings object.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class LatencyResetListener extends MouseAdapter
{
    private AudioPanel panel;
    
    LatencyResetListener(AudioPanel audio)
    {
        panel = audio;
    }
    
    public final void mouseClicked(MouseEvent e)
    {
        // Clicks with other mouse buttons are ignored.
        if(SwingUtilities.isRightMouseButton(e)) panel.latencySlider.setValue(panel.settings.audio_getLatencyDefault());
    }
}
