package solvato;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The frames around the sections of the program's panels.
 */
public final class BorderFactory2 {

	/**
	 * @return an etched frame with the title in the bold face of the framed component's font
	 */
	public static Border createTitledBorder(String title, JComponent component) {
		TitledBorder border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title);
		border.setTitleFont(component.getFont().deriveFont(Font.BOLD));
		return border;
	}

	/**
	 * @return the same frame without a title
	 */
	public static Border createBorder(JComponent component) {
		return createTitledBorder(null, component);
	}
}
