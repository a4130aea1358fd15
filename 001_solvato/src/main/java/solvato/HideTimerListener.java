package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides an unpinned preview player when the pointer has stayed away.
 */
final class HideTimerListener implements ActionListener {
	private PreviewPlayer owner;

	HideTimerListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (!owner.preferences.getPreviewPlayerPinState()) {
			owner.hidePlayer();
		}
	}
}
