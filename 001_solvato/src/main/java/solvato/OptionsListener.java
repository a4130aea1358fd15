/*
 * Acts only when the button becomes selected. The popup menu's closing clears the button again.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Opens the options menu below the options button.
 */
final class OptionsListener implements ItemListener {
	private PreviewPlayer owner;

	OptionsListener(PreviewPlayer player) {
		this.owner = player;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == ItemEvent.SELECTED) {
			// The menu is shown at x 0 and y at the button's height, so it opens just under the
			// button.
			owner.optionsButton.getComponentPopupMenu().show(owner.optionsButton, 0, owner.optionsButton.getHeight());
		}
	}
}
