/*
 * Plays whatever slot the panel's playSlot field holds when the button is pressed.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlayButtonListener implements ActionListener {
		private MixerPanel owner;

		PlayButtonListener(MixerPanel mixerPanel) {
			this.owner = mixerPanel;
		}

		// -----------------------------------------------------------


		@Override
		public final void actionPerformed(ActionEvent e) {
			owner.play(owner.playSlot);		
		}
	};
