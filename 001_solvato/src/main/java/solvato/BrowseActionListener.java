/*
 * Forwards button presses to ImportMusicDialog.chooseDirectoryFor, which lets the user pick a
 * directory for the owning dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BrowseActionListener implements ActionListener {
	private ImportMusicDialog owner;
	
	BrowseActionListener(ImportMusicDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		ImportMusicDialog.chooseDirectoryFor(this.owner);
	}
}
