/*
 * Calls ok on the owning import dialog, which saves the preference, closes it and starts the file
 * import.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkActionListener implements ActionListener {
	private ImportMusicDialog owner;
	
	OkActionListener(ImportMusicDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		this.owner.ok();
	}
	
}
