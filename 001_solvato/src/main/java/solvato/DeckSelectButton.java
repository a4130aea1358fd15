package solvato;

import java.awt.event.ItemEvent;

/**
 * Makes its deck the active deck; the decks' select buttons are one group.
 */
final class DeckSelectButton extends DeckToggleButton {

	DeckSelectButton(Deck deck) {
		super(deck, "soundplayer,b_select", "select");
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == ItemEvent.SELECTED) {
			PlayerManager.getInstance().setActiveDeck(this.player);
		}
	}
}
