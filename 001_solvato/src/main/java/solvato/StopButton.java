package solvato;

import java.awt.event.ActionEvent;

/**
 * Stops a deck and takes it back to the start of its track.
 */
final class StopButton extends DeckButton {

	StopButton(Deck deck) {
		super(deck, "soundplayer,b_stop", "stop");
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.player.stop();
	}
}
