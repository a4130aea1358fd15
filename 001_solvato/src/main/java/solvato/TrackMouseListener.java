package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Starts dragging the preview player by its track label; a pinned player keeps the place it is
 * dropped at.
 */
final class TrackMouseListener extends MouseAdapter {
	private PreviewPlayer owner;

	TrackMouseListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		owner.pinnedLocation = e.getPoint();
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		if (owner.preferences.getPreviewPlayerPinState()) {
			owner.setPinned(true);
		}
	}
}
