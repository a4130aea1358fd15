/*
 * Shows an Image cell value as the cell's icon, with no text.
 */
package solvato;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws an image cell as its picture.
 */
final class SilenceCellRenderer extends DefaultTableCellRenderer {

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
		// The renderer is reused for every cell, so a value that is not an Image must clear the
		// icon left from the cell before.
		setIcon(value instanceof Image ? new ImageIcon((Image) value) : null);
		return this;
	}
}
