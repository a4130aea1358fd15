package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Previews the previous row of the source table.
 */
final class PrevListener implements ActionListener {
	private PreviewPlayer owner;

	PrevListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		owner.moveSelection(false);
	}
}
