package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Loads the stored user picture when the user panel's test window opens.
 */
final class DemoWindowListener extends WindowAdapter {
	private UserPanel panel;

	DemoWindowListener(UserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void windowOpened(WindowEvent e) {
		panel.reload();
	}
}
