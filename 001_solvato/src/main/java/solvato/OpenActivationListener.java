package solvato;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Opens the activation window over the running program (the about window's "Activate"), owned
 * by the about window so that its modality doesn't block it.
 */
final class OpenActivationListener implements ActionListener {

	@Override
	public final void actionPerformed(ActionEvent event) {
		new MainWindowAccess(SwingUtilities.getWindowAncestor((Component) event.getSource()), true).setVisible(true);
	}
}
