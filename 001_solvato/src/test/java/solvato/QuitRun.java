package solvato;

import javax.swing.SwingUtilities;

/** The program as QuitTest runs it in a JVM of its own: it starts, turns deck 1 down and quits from the menu. */
final class QuitRun {

	public static void main(String[] args) throws Exception {
		Main.main(args);
		ShownWindows.find(DemoStartDialog.class);
		SwingUtilities.invokeAndWait(() -> {
			Mixer.getInstance().leftPlayer.setVolume(0.3);
			MainFrame.getInstance().quit(false);
		});
		Thread.sleep(60000);
		System.exit(1);
	}
}
