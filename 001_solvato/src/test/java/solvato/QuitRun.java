package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * The program as QuitTest runs it in a JVM of its own: it starts, chooses the Pro demo and turns
 * deck 1 down and quits from the menu; or, with the argument "60", lets the demo clock show its
 * 60-minute page and closes that page through its window.
 */
final class QuitRun {

	public static void main(String[] args) throws Exception {
		Main.main(new String[0]);
		DemoDialog page = ShownWindows.find(DemoDialog.class);
		SwingUtilities.invokeLater(() -> page.getRootPane().getDefaultButton().doClick());
		DemoStartDialog dialog = ShownWindows.find(DemoStartDialog.class);
		if (args.length > 0) {
			SwingUtilities.invokeAndWait(() -> dialog.getRootPane().getDefaultButton().doClick());
			SwingUtilities.invokeLater(() -> new LicenseCallback(MainFrame.getInstance(), 1)
					.actionPerformed(new ActionEvent(page, ActionEvent.ACTION_PERFORMED, args[0])));
			ShownWindows.find(DemoDialog.class);
			if (!"Close SolvaTo".equals(page.getRootPane().getDefaultButton().getText())) System.exit(2);
			SwingUtilities.invokeLater(() -> page.dispatchEvent(new WindowEvent(page, WindowEvent.WINDOW_CLOSING)));
		} else SwingUtilities.invokeAndWait(() -> {
			Mixer.getInstance().leftPlayer.setVolume(0.3);
			MainFrame.getInstance().quit(false);
		});
		Thread.sleep(60000);
		System.exit(1);
	}
}
