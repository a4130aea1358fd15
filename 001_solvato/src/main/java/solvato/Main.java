package solvato;

import javax.swing.SwingUtilities;

/**
 * Starts the program: the application context, the log file and the look and feel, then the main
 * window on the Swing thread (see StartTask).
 */
public final class Main {

	private Main() {
	}

	public static void main(String[] args) {
		AppContext.getInstance().initialize();
		LogRecorder.start();
		LookAndFeelSetup.install();
		SwingUtilities.invokeLater(new StartTask());
	}
}
