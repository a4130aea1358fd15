package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fades from the playing deck to the next one at once.
 */
final class NextTrackListener implements ActionListener {
	@Override
	public final void actionPerformed(ActionEvent e) {
		AutoDj.getInstance().fadeNow();
	}
}
