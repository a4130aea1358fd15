/*
 * When the mixer panel's EQ-off button becomes selected, sets EqController to mode 1 and stores EQ
 * as disabled.
 */
package solvato;

import com.solvato.preferences.midi.MidiPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class EqOffListener implements ItemListener
{
    private MixerPanel mixerPanel;

    EqOffListener(MixerPanel mixerpanel)
    {
        mixerPanel = mixerpanel;
    }

    @Override
    public final void itemStateChanged(ItemEvent itemevent)
    {
        // The listener also fires when the button is deselected, and that event is ignored.
        if(mixerPanel.eqOffButton.isSelected())
        {
            EqController.setEqMode(1);
            MidiPreferences.getInstance().setEqMode(false);
        }
    }
}
