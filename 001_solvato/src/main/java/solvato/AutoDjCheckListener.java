package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lets the AutoDj look at the playing deck at each tick of its timer.
 */
final class AutoDjCheckListener implements ActionListener {
	private AutoDj autoDj;

	AutoDjCheckListener(AutoDj autoDj) {
		this.autoDj = autoDj;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		autoDj.check();
	}
}
