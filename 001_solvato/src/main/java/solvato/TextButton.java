package solvato;

import javax.swing.JButton;

/**
 * A push button with a text label.
 */
public class TextButton extends JButton {
	public TextButton() {
	}

	public TextButton(String text) {
		super(text);
	}

	/**
	 * Lets the button's icons draw it alone: no content area, border or focus ring.
	 */
	public void setIsSkinnedButton() {
		setContentAreaFilled(false);
		setBorderPainted(false);
		setFocusPainted(false);
		setOpaque(false);
	}
}
