package solvato;

import javax.swing.JPanel;

/**
 * A panel that can close itself.
 */
public class ClosablePanel extends JPanel {
	/**
	 * Hides the panel.
	 */
	public void close() {
		setVisible(false);
	}
}
