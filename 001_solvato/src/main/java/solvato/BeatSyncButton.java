package solvato;

import java.awt.event.ActionEvent;

/**
 * Syncs a deck's tempo and beat to the other deck.
 */
final class BeatSyncButton extends DeckButton {

	BeatSyncButton(Deck deck) {
		super(deck, "soundplayer,b_beatsync", "beat sync");
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.player.syncBpm(true);
	}
}
