package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the preview player's time and progress on at each tick of its timer.
 */
final class TimerTickListener implements ActionListener {
	private PreviewPlayer owner;

	TimerTickListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		owner.updateProgress();
	}
}
