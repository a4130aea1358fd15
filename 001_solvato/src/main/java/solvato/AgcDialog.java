/*
 * Dialog that holds the AGC panel; its ok and cancel actions do nothing.
 */
package solvato;

import java.awt.Frame;

final class AgcDialog extends BaseDialog {
	AgcDialog(AgcPanel panel, Frame owner, String title) {
		super(owner, title);
	}

	@Override
	public final void cancel() {
	}

	@Override
	public final void ok() {
	}

	private AgcPanel owner;
}
