package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hides the preview player a while after the pointer leaves it, unless it comes back in time.
 */
final class ChildMouseListener extends MouseAdapter {
	private PreviewPlayer owner;

	ChildMouseListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
		if (owner.hideTimer != null) {
			owner.hideTimer.stop();
		}
	}

	@Override
	public final void mouseExited(MouseEvent e) {
		owner.restartHideTimer();
	}
}
