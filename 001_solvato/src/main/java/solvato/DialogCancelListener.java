package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sends the close box and the Escape key of a BaseDialog to its cancel().
 */
final class DialogCancelListener extends WindowAdapter implements ActionListener {
	private BaseDialog dialog;

	DialogCancelListener(BaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		dialog.cancel();
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.cancel();
	}
}
