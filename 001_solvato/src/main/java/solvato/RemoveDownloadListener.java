/*
 * Bound to one IPodUploadDialog; each action event calls its removeSelected, whatever the event
 * carries.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveDownloadListener implements ActionListener {

	private IPodUploadDialog owner;

	RemoveDownloadListener(IPodUploadDialog uploadDialog) {
		this.owner = uploadDialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.removeSelected();
	}
}
