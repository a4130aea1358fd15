package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the activation window over the running program (the about window's "Activate").
 */
final class OpenActivationListener implements ActionListener {

	@Override
	public final void actionPerformed(ActionEvent event) {
		new MainWindowAccess(MainFrame.getInstance(), true).setVisible(true);
	}
}
