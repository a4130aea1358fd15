/*
 * Drags the preview dialog from the grab point that TrackMouseListener records on press.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

/**
 * Moves the preview player's window with the pointer, keeping the grabbed point under it.
 */
final class TrackMotionListener extends MouseMotionAdapter {
	private PreviewPlayer owner;

	TrackMotionListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		// Drags are ignored until a press sets the grab point.
		if (owner.pinnedLocation == null) {
			return;
		}
		Point point = e.getPoint();
		SwingUtilities.convertPointToScreen(point, e.getComponent());
		// Converted to dialog coordinates, the grab point is subtracted from the pointer's screen
		// position: pointer (500,300), grab point (40,10), dialog at (460,290).
		Point origin = SwingUtilities.convertPoint(e.getComponent(), owner.pinnedLocation, owner.playerDialog);
		owner.playerDialog.setLocation(point.x - origin.x, point.y - origin.y);
	}
}
