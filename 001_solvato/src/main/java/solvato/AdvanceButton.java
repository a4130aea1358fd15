package solvato;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * Loads the track that follows the deck's track in its queue, or the queue's first track; the
 * deck does not start.
 */
final class AdvanceButton extends DeckButton {

	AdvanceButton(Deck deck) {
		super(deck, "soundplayer,b_advance", "advance");
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		ArrayList<Track2> queue = this.player.getQueue().getTracks();
		int next = queue.indexOf(this.player.getTrack()) + 1;
		if (next < queue.size()) {
			this.player.loadTrack(queue.get(next), false);
		}
	}
}
