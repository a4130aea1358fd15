package solvato;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the track table's plain cells: lengths as minutes and seconds, decimals with one digit,
 * nothing for empty values.
 */
final class TrackCellRenderer extends DefaultTableCellRenderer {

	/** Display mode set by the table; 0 is the plain one. */
	int mode;

	private TrackTable table;

	TrackCellRenderer(TrackTable table) {
		this.table = table;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		Object text = value;
		if (value instanceof Long && this.table.convertColumnIndexToModel(column) == 6) {
			text = Track2.formatLength((Long) value);
		} else if (value instanceof Double) {
			text = String.format("%.1f", (Double) value);
		}
		return super.getTableCellRendererComponent(t, text, isSelected, hasFocus, row, column);
	}
}
