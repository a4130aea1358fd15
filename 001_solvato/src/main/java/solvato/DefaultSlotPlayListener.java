/*
 * Starts playback of the panel's default slot whenever the bound button or action fires.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DefaultSlotPlayListener implements ActionListener {
		private MixerPanel owner;

		DefaultSlotPlayListener(MixerPanel mixerPanel) {
			this.owner = mixerPanel;
		}

		// -----------------------------------------------------------

		@Override
		public final void actionPerformed(ActionEvent e) {
			// Reads defaultSlot at click time, so later changes to that field take effect.
			owner.play(owner.defaultSlot);
		}
	};
