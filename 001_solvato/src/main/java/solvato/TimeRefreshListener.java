package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Calls the panel's time refresh on each change event from the component it is attached to.
 */
final class TimeRefreshListener implements ChangeListener {
		private MixerPanel owner;

		TimeRefreshListener(MixerPanel mixerPanel) {
			this.owner = mixerPanel;
		}

		// -----------------------------------------------------------

		@Override
		public final void stateChanged(ChangeEvent e) {
			owner.refreshTime();
		}
	};
