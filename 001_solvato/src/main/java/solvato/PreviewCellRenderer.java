package solvato;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the preview column: the preview player's state for the row it plays, nothing for the others.
 * A click on a cell it draws starts the preview (TablePreviewMouseAdapter).
 */
public final class PreviewCellRenderer extends DefaultTableCellRenderer {

	/**
	 * @param table the table whose preview column it draws
	 */
	public PreviewCellRenderer(DataTable table) {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public final Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(t, null, isSelected, hasFocus, row, column);
		int state = value instanceof Number ? ((Number) value).intValue() : 0;
		// 1 plays, 2 cues, 0 stands still
		setText(state == 1 ? "\u25B6" : state == 2 ? "\u25B7" : "");
		return this;
	}
}
