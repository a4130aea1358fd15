/*
 * Turns each action event into one call of the control's repeatAction; the event's contents are
 * not used.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Repeats the action of a held SelectableControl.
 */
final class MultiFireListener implements ActionListener {
	private SelectableControl button;

	MultiFireListener(SelectableControl button) {
		this.button = button;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.button.repeatAction();
	}
}
