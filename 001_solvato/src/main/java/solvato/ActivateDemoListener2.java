/*
 * Handles the demo activation action by asking ActivationManager to activate the demo and showing
 * a translated success or error message over the owner window.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivateDemoListener2 implements ActionListener {
	private MainWindowAccess owner;

	ActivateDemoListener2(MainWindowAccess owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		boolean activated = ActivationManager.activateDemo();

		if (activated) {
			// The owner is taken off always-on-top before either message so the dialog is not
			// covered by it.
			owner.setAlwaysOnTop(false);
			String message = owner.translator.getText("general/dialogs/jdialog[@id='activate_demo']/message");

			Dialogs.showMessageDialog(owner.getParentComponent(), message);

			ActivationManager.getInstance().setLocked(false);
		}
		else {
			owner.setAlwaysOnTop(false);
			String message = owner.translator.getText("general/dialogs/jdialog[@id='activate_demo_error']/message");

			Dialogs.showMessageDialog(owner, message);
			// Only the failure path puts always-on-top back; on success the window stays normal
			// and the manager is unlocked instead.
			owner.setAlwaysOnTop(true);
		}
	}
}
