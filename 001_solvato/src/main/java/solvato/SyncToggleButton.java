package solvato;

import java.awt.event.ItemEvent;

/**
 * Switches the sync mode, in which AutoMixSyncManager keeps the playing decks' beats together.
 */
public final class SyncToggleButton extends DeckToggleButton {

	/** Set while the switch only shows a state the sync manager already has. */
	private boolean quiet;

	SyncToggleButton() {
		super("mixer,b_sync", "sync");
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		if (!this.quiet) {
			AutoMixSyncManager.getInstance().setSync(isSelected(), false);
		}
	}

	/**
	 * Shows the sync state.
	 *
	 * @param sync whether sync is on
	 * @param known whether the sync manager is in that state already and is not to be told
	 */
	public final void setSyncState(boolean sync, boolean known) {
		this.quiet = known;
		setSelected(sync);
		this.quiet = false;
	}
}
