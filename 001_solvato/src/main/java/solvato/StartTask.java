package solvato;

/**
 * Builds and shows the main window, restores the last session and starts the services; for a
 * demo the demo dialog shows first. A demo whose edition isn't chosen yet asks for it before the
 * window is built, so the window comes up in that edition.
 */
final class StartTask implements Runnable {

	@Override
	public final void run() {
		MainFrame frame = MainFrame.getInstance();
		if (ActivationManager.getInstance().isDemo() && !ActivationManager.isEditionChosen()) {
			DemoDialog editionPage = DemoDialog.getInstance(frame);
			editionPage.buildFirstPage();
			editionPage.showDialog(true);
		}
		frame.initializeWindow();
		frame.refreshSkin();
		frame.applyStartupState();
		frame.setVisible(true);
		frame.resumeSession();
		frame.onStartup();
	}
}
