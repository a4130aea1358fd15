package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A reusable listener for cancelling the defined application restart action.
 *
 */
final class RestartCancelListener implements ActionListener {
	private RestartDialog dialog;

	/**
	 * Constructor.
	 * 
	 * @param dialog The <code>RestartDialog</code> instance containing the listener.
	 */
	RestartCancelListener(RestartDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Perform the <code>cancel()</code> method of the embedding dialog.
	 * 
	 * @param e The occurred <code>ActionEvent</code> instance.
	 * @see javax.swing.AbstractButton#addActionListener(java.awt.event.ActionListener)
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// cancel() only disposes the dialog, so no restart is requested and no settings change.
		this.dialog.cancel();
	}
}
