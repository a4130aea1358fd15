package solvato;

import java.awt.event.ItemEvent;

/**
 * A deck's play switch: on plays, off pauses. Without a track it stays off.
 */
final class DeckPlayButton extends DeckToggleButton {

	DeckPlayButton(Deck deck) {
		super(deck, "soundplayer,b_play", "play");
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == ItemEvent.SELECTED) {
			if (!this.player.play()) {
				setSelected(false);
			}
		} else if (this.player.getEngine().isPlaying()) {
			this.player.getEngine().pause();
		}
		AutoDj.getInstance().refreshNextDeck();
	}

	@Override
	public final String getButtonKey() {
		return "button.play." + this.player.getDeckNumber();
	}
}
