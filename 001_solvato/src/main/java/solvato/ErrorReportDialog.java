package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * The log reporter in a window of the program: the user describes the problem and saves it with
 * the logs as a report for the support.
 */
final class ErrorReportDialog {

	private static ErrorReportDialog instance;

	private Logger logger = Logger.getLogger(getClass().getName());

	static synchronized ErrorReportDialog getInstance() {
		if (instance == null) {
			instance = new ErrorReportDialog();
		}
		return instance;
	}

	/**
	 * Offers the report when a warning or an error was logged in this run, and waits until it is
	 * closed. For a thread other than the event thread, such as the shutdown's.
	 */
	void show() {
		if (!LogRecorder.hasErrors()) {
			return;
		}
		try {
			SwingUtilities.invokeAndWait(ErrorReportDialog::showDialog);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Shows the report window and returns when it is closed.
	 */
	static void showDialog() {
		JDialog dialog = new JDialog(FrameProvider.getFrame(), "Error Report", true);
		LogReporterPanel panel = new LogReporterPanel();
		dialog.setContentPane(panel);
		dialog.getRootPane().setDefaultButton(panel.getDefaultButton());
		dialog.pack();
		dialog.setLocationRelativeTo(FrameProvider.getFrame());
		dialog.setVisible(true);
	}
}
