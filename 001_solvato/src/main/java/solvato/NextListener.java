package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Previews the next row of the source table.
 */
final class NextListener implements ActionListener {
	private PreviewPlayer owner;

	NextListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		owner.moveSelection(true);
	}
}
