/*
 * Calls cancel on the owning import dialog, which saves the remember-choice setting and disposes
 * the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener2 implements ActionListener {
	private ImportMusicDialog owner;
	
	CancelActionListener2(ImportMusicDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		this.owner.cancel();
	}
}
