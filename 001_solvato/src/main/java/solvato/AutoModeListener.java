/*
 * Forwards each toggle of the panel's auto-mode checkbox to the mixer engine and to the panel,
 * passing the checkbox's current selected state to both.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AutoModeListener implements ItemListener {
    private MixerPanel mixerPanel;

    AutoModeListener(MixerPanel mixerPanel) {
        this.mixerPanel = mixerPanel;
    }

    @Override
    public final void itemStateChanged(ItemEvent ie) {
    	// The engine is told first and the panel second; both read the checkbox at the time of the
    	// event.
    	mixerPanel.mixerEngine.setTOVAutoMode(mixerPanel.autoModeBox.isSelected());
        mixerPanel.setAutoMode(mixerPanel.autoModeBox.isSelected());
    }
}
