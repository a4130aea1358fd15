package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Stops the preview, or starts the last track again, or the first of the source table.
 */
final class PlayListener implements ActionListener {
	private PreviewPlayer owner;

	PlayListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (owner.isPlaying()) {
			owner.stop();
		} else if (owner.currentItem != null) {
			owner.play(owner.currentItem);
		} else {
			owner.playFirst();
		}
		((AbstractButton) event.getSource()).setSelected(owner.isPlaying());
	}
}
