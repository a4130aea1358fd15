package solvato;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Edits a tag in the track table, in a text field or in a pick list.
 */
final class TrackCellEditor extends DefaultCellEditor {

	TrackCellEditor(JTextField field) {
		super(field);
	}

	TrackCellEditor(JComboBox list) {
		super(list);
	}
}
