package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ModeSelectionGuard implements ItemListener {
		private ModeComboBox owner;

		ModeSelectionGuard(ModeComboBox modeComboBox) {
			this.owner = modeComboBox;
		}

		@Override
		public final void itemStateChanged(ItemEvent event) {
		
			// lastValidIndex starts at 0, so index 0 is the first fallback.
			int selectedIndex = owner.getSelectedIndex();
		
			// a mode that is not allowed falls back to the last allowed selection
			if (!owner.isAllowed(selectedIndex)) {
				// If the fallback is not allowed either, the disallowed selection stays.
				if (owner.isAllowed(owner.lastValidIndex)) {
					// This fires itemStateChanged again. The nested call sees an allowed index and
					// records it.
					owner.setSelectedIndex(owner.lastValidIndex);
					return;
				}
			} else {
				owner.lastValidIndex = selectedIndex;
			}

		}
	}
