/*
 * Copies the selected index of the shared AudioPanel's master combo box to its five linked combo
 * boxes, keeping all six on the same entry.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ComboSyncListener implements ItemListener
{
    private AudioPanel panel;
    
    ComboSyncListener(AudioPanel audio)
    {
        panel = audio;
    }
    
    public final void itemStateChanged(ItemEvent it)
    {
        // A selection change also fires a DESELECTED event for the old item; acting only on
        // SELECTED avoids copying the index twice.
        if(it.getStateChange() == ItemEvent.SELECTED)
        {
            panel.firstLinkedComboBox.setSelectedIndex(panel.masterComboBox.getSelectedIndex());
            panel.secondLinkedComboBox.setSelectedIndex(panel.masterComboBox.getSelectedIndex());
            panel.thirdLinkedComboBox.setSelectedIndex(panel.masterComboBox.getSelectedIndex());
            panel.fourthLinkedComboBox.setSelectedIndex(panel.masterComboBox.getSelectedIndex());
            panel.fifthLinkedComboBox.setSelectedIndex(panel.masterComboBox.getSelectedIndex());
        }
    }
}
