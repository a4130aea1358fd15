package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

/**
 * Shows the demo dialog when the demo clock runs out: after 30 minutes its page to continue the
 * demo, after 60 minutes its page to close the program. Either page offers the activation.
 */
public final class LicenseCallback implements ActionListener {

	Logger logger = Logger.getLogger(getClass().getName());
	private MainFrame frame;
	private int quantity;

	public LicenseCallback(MainFrame frame, int quantity) {
		this.frame = frame;
		this.quantity = quantity;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		int minutes = Integer.parseInt(event.getActionCommand());
		logger.info("Demo for " + quantity + " computer(s) has run " + minutes + " minutes");
		DemoDialog dialog = DemoDialog.getInstance(frame);
		if (minutes < 60) dialog.buildThirtyMinutePage();
		else dialog.buildSixtyMinutePage();
		dialog.showDialog(true);
		// The 60-minute page ends the demo however it was closed, unless a licence was confirmed
		// meanwhile; its "Close" button has already started the quit (which disables the window).
		if (minutes >= 60 && ActivationManager.getInstance().isDemo() && frame.isEnabled()) frame.quit(true);
	}
}
