package solvato;

import javax.swing.JToggleButton;

/**
 * A deck's toggle button that shows whether the deck has a track loaded.
 */
public class RolloverToggleButton extends JToggleButton {
	/**
	 * The deck this button belongs to.
	 */
	Deck player;

	public void updateLoadedState(boolean loaded) {
		setSelected(loaded);
	}
}
