package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Calls the mixer panel's volume refresh each time the listened-to component reports a state
 * change.
 */
final class VolumeRefreshListener implements ChangeListener {
		private MixerPanel mixerPanel;

		VolumeRefreshListener(MixerPanel mixerPanel) {
			this.mixerPanel = mixerPanel;
		}

		// -----------------------------------------------------------

		@Override
		public final void stateChanged(ChangeEvent e) {
			mixerPanel.refreshVolume();
		}
	};
