/*
 * Hides the owning import dialog, then starts a BPM import through ImportService when the attached
 * button is pressed.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BpmImportActionListener implements ActionListener {
	private ImportMusicDialog owner;
	
	BpmImportActionListener(ImportMusicDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		this.owner.setVisible(false);
		ImportService.getInstance();
		ImportService.importBpm();
	}
	
}
