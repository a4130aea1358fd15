/*
 * Renders a numeric cell as a signed decibel text with one decimal, so 1.5 shows as "+1.5 dB";
 * zero, null or any non-Number value leaves the cell blank.
 */
package solvato;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a replay gain in decibels with its sign; none for 0.
 */
final class RatingCellRenderer extends DefaultTableCellRenderer {

	RatingCellRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		double gain = value instanceof Number ? ((Number) value).doubleValue() : 0;
		return super.getTableCellRendererComponent(table, gain != 0 ? String.format("%+.1f dB", gain) : "",
				isSelected, hasFocus, row, column);
	}
}
