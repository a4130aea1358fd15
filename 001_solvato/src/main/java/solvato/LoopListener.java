package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Stops the preview when the loop toggle is turned off.
 */
final class LoopListener implements ItemListener {
	private PreviewPlayer owner;

	LoopListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == ItemEvent.DESELECTED) {
			owner.stop();
		}
	}
}
