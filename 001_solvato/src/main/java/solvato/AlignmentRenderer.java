/*
 * Wraps another cell renderer and, when the delegate returns a JLabel, aligns it by model column:
 * centered for 0, 1, 6 to 9, 11, 13 and 14, right for 5, left for all others, with the text placed
 * before any icon.
 */
package solvato;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

final class AlignmentRenderer implements TableCellRenderer {

/**
 * Package-visible so TrackTableModel can put this wrapped renderer back on the header when it
 * unwraps.
 */
TableCellRenderer delegate;

private TrackTableModel owner;

public AlignmentRenderer(TrackTableModel owner, 
		TableCellRenderer delegate) {
	this.delegate = delegate;
}

@Override
public final Component getTableCellRendererComponent(JTable table,
		Object value, boolean isSelected, boolean hasFocus, int row, int col) {
	Component component = delegate.getTableCellRendererComponent(table, value,
			isSelected, hasFocus, row, col);

	if (component instanceof JLabel) {
		JLabel label = (JLabel) component;

		// Using the model index keeps each alignment with its column after the user drags columns
		// into a new order.
		int modelColumn = table.convertColumnIndexToModel(col);
		if (modelColumn == 0 || modelColumn == 1
				|| modelColumn == 6 || modelColumn == 7
				|| modelColumn == 8 || modelColumn == 9
				|| modelColumn == 11 || modelColumn == 13
				|| modelColumn == 14 ) {
			label.setHorizontalAlignment(SwingConstants.CENTER);
		} else if (modelColumn == 5) {
			label.setHorizontalAlignment(SwingConstants.RIGHT);
		} else {
			label.setHorizontalAlignment(SwingConstants.LEFT);
		}

		label.setHorizontalTextPosition(SwingConstants.LEADING);
	}

	return component;
}
}
