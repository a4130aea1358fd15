package solvato;

import javax.swing.SwingUtilities;

/**
 * Starts the program: the application context and the look and feel, then the main window on the
 * Swing thread (see StartTask).
 */
public final class Main {

	private Main() {
	}

	public static void main(String[] args) {
		AppContext.getInstance().initialize();
		LookAndFeelSetup.install();
		SwingUtilities.invokeLater(new StartTask());
	}
}
