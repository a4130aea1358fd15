package solvato;

import javax.swing.JPanel;

/**
 * The area that holds a panel's content.
 */
public class ContentPanel extends JPanel {

	/**
	 * Shows the section in the area; null empties it.
	 */
	public void setContent(ExtrasContainer section) {
		removeAll();
		if (section != null) {
			add(section);
		}
		revalidate();
		repaint();
	}
}
