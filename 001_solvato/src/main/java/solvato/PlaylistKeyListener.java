package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Removes a playlist view's selected track when Delete or Backspace is pressed.
 */
final class PlaylistKeyListener extends KeyAdapter {
	private PlaylistPanel owner;

	PlaylistKeyListener(PlaylistPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_DELETE || event.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
			this.owner.removeSelected();
		}
	}
}
