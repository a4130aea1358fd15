/*
 * Applies the console MIDI mode picked in the mixer panel's combo box. The mode (0, 1 or 2) goes
 * to EqController and is saved through MidiPreferences, so the live setting and the stored one
 * change together.
 */
package solvato;

import com.solvato.preferences.midi.MidiPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ConsoleMidiModeListener implements ItemListener
{
    private MixerPanel mixerPanel;

    ConsoleMidiModeListener(MixerPanel mixerpanel)
    {
        mixerPanel = mixerpanel;
    }

    @Override
    public final void itemStateChanged(ItemEvent itemevent)
    {
        MidiModeItem midimodeitem = (MidiModeItem)itemevent.getItem();
        // A combo box sends one event for the item being deselected and one for the item being
        // selected. Events whose item is not the current selection are dropped, so only the new
        // item is applied.
        if(!mixerPanel.consoleMidiModeBox.getSelectedItem().equals(midimodeitem))
            return;
        if(midimodeitem.mode == 0)
        {
            EqController.setConsoleMidiMode(0);
            MidiPreferences.getInstance().setConsoleMidiMode(0);
            return;
        }
        if(midimodeitem.mode == 1)
        {
            EqController.setConsoleMidiMode(1);
            MidiPreferences.getInstance().setConsoleMidiMode(1);
            return;
        }
        // Any mode value other than 0, 1 or 2 changes nothing.
        if(midimodeitem.mode == 2)
        {
            EqController.setConsoleMidiMode(2);
            MidiPreferences.getInstance().setConsoleMidiMode(2);
        }
    }
}
