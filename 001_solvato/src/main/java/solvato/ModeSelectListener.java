/*
 * Handles mode selection for one track. On each selection it stores the chosen index in the
 * panel's static modeSelections map under its track id and then applies that mode to the panel.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ModeSelectListener implements ItemListener {
		private MixerPanel mixerPanel;
		private int trackId;
		private PresetComboBox comboBox;

		ModeSelectListener(MixerPanel mixerPanel, int t, PresetComboBox combo) {
			this.mixerPanel = mixerPanel;
			trackId = t;
			comboBox = combo;
		}

		// -----------------------------------------------------------

		@Override
		public final void itemStateChanged(ItemEvent event) {
	
			// Swing also fires DESELECTED for the old item; this test lets only the new selection
			// act.
			if(event.getStateChange() == ItemEvent.SELECTED){
				MixerPanel.modeSelections.put(this.trackId, this.comboBox.getSelectedIndex());
				
				
				MixerPanel.applyMode(mixerPanel, this.trackId, this.comboBox.getSelectedIndex());
			}

		}
	}
