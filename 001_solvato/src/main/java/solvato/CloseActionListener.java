/*
 * Disposes the owning import dialog directly, bypassing cancel, so the remember-choice preference
 * is not written.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener {
	private ImportMusicDialog owner;
	
	CloseActionListener(ImportMusicDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		this.owner.dispose();
	}
	
}
