/*
 * Drives the left and right player volume sliders in opposite directions from one control value.
 */
package com.solvato.midi.midi_learn.actions.slider_actions;

import solvato.Mixer;
import solvato.SliderAction;

public class PrefadeMixSliderAction extends SliderAction
{
    private int maxValue;
    public PrefadeMixSliderAction( String id)
    {
        super(id);
        maxValue = Mixer.getInstance().leftPlayer.getVolumeSlider().getMaximum();
    }
    
    public void setValue( int deck, double value )
    {
        // The cast binds before the division, so 6350.7 gives 6350/100 = 63. The right slider then
        // gets 63 and the left gets maxValue minus 63, and deck is not used.
        int vol = (int) value / 100;
        Mixer.getInstance().leftPlayer.getVolumeSlider().setValue( maxValue - vol );
        Mixer.getInstance().rightPlayer.getVolumeSlider().setValue( vol );
    }
}
