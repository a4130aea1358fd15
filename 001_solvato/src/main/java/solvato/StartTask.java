package solvato;

/**
 * Builds and shows the main window, restores the last session and starts the services; for a
 * demo the demo dialog shows first.
 */
final class StartTask implements Runnable {

	@Override
	public final void run() {
		MainFrame frame = MainFrame.getInstance();
		frame.initializeWindow();
		frame.refreshSkin();
		frame.applyStartupState();
		frame.setVisible(true);
		frame.resumeSession();
		frame.onStartup();
	}
}
