/*
 * Passes the pin toggle's new state to the player: SELECTED pins it, and deselection unpins it.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Pins or unpins the preview player.
 */
final class PinListener implements ItemListener {
	private PreviewPlayer owner;

	PinListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		owner.setPinned(event.getStateChange() == ItemEvent.SELECTED);
	}
}
