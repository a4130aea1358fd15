/*
 * Re-enables the main frame, disposes the owner window and, if the owner's alreadyStarted flag is
 * false, runs the main frame's onStartup.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReenableMainListener implements ActionListener {
	private MainWindowAccess owner;

	ReenableMainListener(MainWindowAccess owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		MainFrame.getInstance().setEnabled(true);
		owner.dispose();

		if (!owner.alreadyStarted) {
			MainFrame.getInstance().onStartup();
		}
	}
}
