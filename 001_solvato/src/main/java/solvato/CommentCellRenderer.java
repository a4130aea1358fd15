/*
 * Renders cells with one shared label: the superclass fills in the cell's text and colours, then
 * the tooltip is set from the same value.
 */
package solvato;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a narrow column's value centered, with the value as tooltip.
 */
final class CommentCellRenderer extends DefaultTableCellRenderer {

	CommentCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// A null value clears the tooltip, so the previous cell's tip does not stay on the shared
		// label.
		setToolTipText(value != null ? value.toString() : null);
		return this;
	}
}
