/*
 * When the EQ-on button becomes selected, sets EqController to mode 0 and stores EQ as enabled.
 */
package solvato;

import com.solvato.preferences.midi.MidiPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class EqOnListener implements ItemListener
{
    private MixerPanel mixerPanel;

    EqOnListener(MixerPanel mixerpanel)
    {
        mixerPanel = mixerpanel;
    }

    @Override
    public final void itemStateChanged(ItemEvent itemevent)
    {
        // Only selection acts, so deselecting this button does not undo the mode.
        if(mixerPanel.eqOnButton.isSelected())
        {
            EqController.setEqMode(0);
            MidiPreferences.getInstance().setEqMode(true);
        }
    }
}
