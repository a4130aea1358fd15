package solvato;

import javax.swing.JFrame;

/**
 * The test window that the setting test.show_automator opens. The checkout holds nothing it
 * drives, so it is an empty window.
 */
public final class AutomatorWindow extends JFrame {

	public AutomatorWindow() {
		super("Automator");
		setSize(300, 200);
	}

	public void open() {
		setVisible(true);
	}
}
