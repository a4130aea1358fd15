package solvato;

import javax.swing.JToggleButton;

/**
 * One segment of a row of joined toggle buttons; subclasses set their position in the row.
 */
public class SegmentedButton extends JToggleButton {
	public SegmentedButton(String text) {
		super(text);
		putClientProperty("JButton.buttonType", "segmented");
	}
}
