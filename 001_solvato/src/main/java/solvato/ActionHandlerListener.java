package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Runs a field's ActionHandler when the user presses Enter in it or leaves it.
 */
final class ActionHandlerListener extends FocusAdapter implements ActionListener {
	private ActionHandler handler;

	ActionHandlerListener(ActionHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		handler.perform();
	}

	@Override
	public final void focusLost(FocusEvent e) {
		handler.perform();
	}
}
