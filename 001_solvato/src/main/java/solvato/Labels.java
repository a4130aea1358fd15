package solvato;

import javax.swing.JLabel;

/**
 * Label keys of the skinned buttons, and small labels for button bars.
 */
public final class Labels {
	public static final String autoMix = "button.automix";

	/**
	 * @return a label in the small size variant
	 */
	public static JLabel createLabel(String text) {
		JLabel label = new JLabel(text);
		label.putClientProperty("JComponent.sizeVariant", "small");
		return label;
	}
}
