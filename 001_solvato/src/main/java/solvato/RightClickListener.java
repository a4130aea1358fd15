/*
 * Ties the AGC toggle button to the right mouse button: pressing it selects the button and
 * releasing it clears the selection, so the selection lasts only while the button is held.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class RightClickListener extends MouseAdapter {
	RightClickListener(AgcToggleButton toggleButton) {
		this.owner = toggleButton;
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			owner.setSelected(false);
		}
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			owner.setSelected(true);
		}
	}

	private AgcToggleButton owner;
}
