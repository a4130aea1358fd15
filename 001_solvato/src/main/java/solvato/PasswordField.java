package solvato;

import javax.swing.JPasswordField;

/**
 * A password field that hands its text to an ActionHandler when the user confirms it.
 */
public class PasswordField extends JPasswordField {
	public void setActionHandler(ActionHandler handler) {
		ActionHandlerListener listener = new ActionHandlerListener(handler);
		addActionListener(listener);
		addFocusListener(listener);
	}
}
