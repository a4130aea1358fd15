/*
 * Forwards a click on the panel's save button to the panel's current callback, and does nothing
 * while the panel has no callback.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener {
	SaveButtonListener(AgcPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (owner.callback != null) {
			owner.callback.onSave();
		}
	}

	private AgcPanel owner;
}
