package solvato;

import javax.swing.JCheckBox;

/**
 * A check box with a text label.
 */
public class CheckBox extends JCheckBox {
	public CheckBox(String text) {
		super(text);
	}
}
