package solvato;

import org.jdesktop.swingx.JXPanel;

/**
 * One transparent page of a dialog laid out with a CardLayout.
 */
public class CardPage extends JXPanel {
	public CardPage() {
		setOpaque(false);
	}
}
