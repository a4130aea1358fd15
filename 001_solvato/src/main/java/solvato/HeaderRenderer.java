package solvato;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The track table's column headers: the header's own look, aligned like the column
 * (AlignmentRenderer), with the full column name as tooltip for narrow columns.
 */
final class HeaderRenderer implements TableCellRenderer {

	private TableCellRenderer delegate;

	HeaderRenderer(TrackTable table) {
		this.delegate = new AlignmentRenderer(table.getTableModel(), table.getTableHeader().getDefaultRenderer());
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		Component component = this.delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (component instanceof JComponent) {
			((JComponent) component).setToolTipText(value != null ? value.toString() : null);
		}
		return component;
	}
}
