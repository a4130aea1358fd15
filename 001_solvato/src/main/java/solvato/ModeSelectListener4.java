/*
 * Does the same as ModeSelectListener but always uses the fixed key 4. It stores the selected
 * index in the static modeSelections map, then applies the mode.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ModeSelectListener4 implements ItemListener {
		private MixerPanel mixerPanel;
		private PresetComboBox comboBox;

		ModeSelectListener4(MixerPanel mixerPanel, PresetComboBox combo) {
			this.mixerPanel = mixerPanel;
			comboBox = combo;
		}

		// -----------------------------------------------------------

		@Override
		public final void itemStateChanged(ItemEvent event) {
	
			// Only SELECTED events act, so each change is stored and applied once.
			if(event.getStateChange() == ItemEvent.SELECTED){
				MixerPanel.modeSelections.put(4, this.comboBox.getSelectedIndex());
				
				
				MixerPanel.applyMode(mixerPanel, 4, this.comboBox.getSelectedIndex());
			}

		}
	}
