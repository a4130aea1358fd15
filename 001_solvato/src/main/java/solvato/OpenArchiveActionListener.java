/*
 * Hides the owning import dialog and opens a new ArchiveWindow with a null argument when the
 * button is pressed.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenArchiveActionListener implements ActionListener {
	private ImportMusicDialog owner;
	
	OpenArchiveActionListener(ImportMusicDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.setVisible(false);
		new ArchiveWindow(null);
	}
}
