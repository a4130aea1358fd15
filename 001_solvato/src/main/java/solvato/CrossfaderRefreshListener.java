/*
 * Calls the mixer panel's crossfader refresh whenever the source it listens to reports a change,
 * such as a moved slider.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class CrossfaderRefreshListener implements ChangeListener {
		private MixerPanel mixerPanel;

		CrossfaderRefreshListener(MixerPanel mixerPanel) {
			this.mixerPanel = mixerPanel;
		}

		// -----------------------------------------------------------

		@Override
		public final void stateChanged(ChangeEvent e) {
		
		  mixerPanel.refreshCrossfader();
		}
	};
