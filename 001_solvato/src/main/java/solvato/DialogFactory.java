package solvato;

import java.awt.Frame;

/**
 * Makes the program's standard dialogs.
 */
public final class DialogFactory {

	private DialogFactory() {
	}

	/**
	 * @param owner the window the dialog belongs to, null for none
	 */
	public static WaitDialog createWaitDialog(Frame owner, String title, String message, boolean modal) {
		return new WaitDialog(owner, title, message, modal);
	}
}
