package solvato;

import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Text field of a table cell editor; its whole text is selected when it gets the focus, so typing
 * replaces the value.
 */
final class EditorTextField extends JTextField {

	@Override
	protected final void processFocusEvent(FocusEvent e) {
		super.processFocusEvent(e);
		if (e.getID() == FocusEvent.FOCUS_GAINED) {
			selectAll();
		}
	}
}
