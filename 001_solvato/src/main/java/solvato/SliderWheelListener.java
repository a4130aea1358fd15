/*
 * Turns mouse wheel movement into single up or down steps of the audio panel's secondary slider.
 */
package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class SliderWheelListener implements MouseWheelListener
{
    private AudioPanel panel;
    
    SliderWheelListener(AudioPanel audio)
    {
        panel = audio;
    }
    
    public final void mouseWheelMoved(MouseWheelEvent event)
    {
        // Only the sign is checked, so each event moves one step no matter how many notches were
        // turned.
        if(event.getWheelRotation() > 0)
	    panel.secondarySlider.stepDown();
        else
            panel.secondarySlider.stepUp();
        
    }
}
