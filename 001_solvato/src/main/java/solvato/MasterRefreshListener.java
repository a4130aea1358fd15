/*
 * Calls the mixer panel's master refresh each time the listened-to component reports a state
 * change.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class MasterRefreshListener implements ChangeListener {
		private MixerPanel mixerPanel;

		MasterRefreshListener(MixerPanel mixerPanel) {
			this.mixerPanel = mixerPanel;
		}

		// -----------------------------------------------------------

		@Override
		public final void stateChanged(ChangeEvent e) {

			mixerPanel.refreshMaster();
		}
	};
