package solvato;

import javax.swing.JLabel;

/**
 * Shows the time left on a deck, as "-mm:ss.t".
 */
public final class PlayerStatus extends JLabel {
	private Deck deck;

	PlayerStatus(Deck deck) {
		this.deck = deck;
		refresh();
	}

	/**
	 * @return the time left of the loaded track, e.g. "-03:21.5"; "-00:00.0" without a track
	 */
	public String getFormattedTime() {
		PlayerEngine engine = this.deck.getEngine();
		long left = Math.max(0, engine.getLength() - engine.getPosition());
		return String.format("-%02d:%02d.%d", left / 60000, left / 1000 % 60, left / 100 % 10);
	}

	void refresh() {
		setText(getFormattedTime());
	}
}
