package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Delete in the track table removes the selected tracks.
 */
final class TrackTableKeyListener extends KeyAdapter {

	private TrackTable table;

	TrackTableKeyListener(TrackTable table) {
		this.table = table;
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE && !this.table.isEditing()) {
			this.table.removeSelectedTracks();
		}
	}
}
