package solvato;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A combo box over a fixed set of choices, e.g. presets, modes or list entries.
 */
public class PresetComboBox extends JComboBox {
	public PresetComboBox() {
	}

	public PresetComboBox(Object[] items) {
		super(items);
	}

	public PresetComboBox(Vector items) {
		super(items);
	}
}
