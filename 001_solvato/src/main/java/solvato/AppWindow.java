package solvato;

import javax.swing.JFrame;

/**
 * A top-level window of the program's tools and test launchers.
 */
public class AppWindow extends JFrame {

	public AppWindow(String title) {
		super(title);
	}

	/**
	 * Fits the height to the content and keeps the width.
	 */
	public void packHeight() {
		setSize(getWidth(), getPreferredSize().height);
		validate();
	}
}
