package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the detailed search on the search typed last.
 */
final class OpenSearchDialogListener implements ActionListener {

	private FilterPanel owner;

	OpenSearchDialogListener(FilterPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		new SearchDialog(FrameProvider.getFrame(), owner.criteria).setVisible(true);
	}
}
