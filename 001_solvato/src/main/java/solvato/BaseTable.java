package solvato;

import javax.swing.JTable;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

/**
 * Base of the program's tables, with selection read in model coordinates.
 */
public class BaseTable extends JXTable {

	/**
	 * @return the model row of the selected row, or -1 when none is selected
	 */
	public int getSelectedModelRow() {
		int row = getSelectedRow();
		return row < 0 ? -1 : convertRowIndexToModel(row);
	}

	/**
	 * @return the model column of the selected column, or -1 when none is selected
	 */
	public int getSelectedModelColumn() {
		int column = getSelectedColumn();
		return column < 0 ? -1 : convertColumnIndexToModel(column);
	}

	/**
	 * True shares the table's width out among the columns; false keeps their own widths.
	 */
	public void setAutoFitColumns(boolean autoFit) {
		setAutoResizeMode(autoFit ? JTable.AUTO_RESIZE_ALL_COLUMNS : JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * True paints every other row in the look and feel's alternate colour.
	 */
	public void setRowStriping(boolean striping) {
		setHighlighters(striping ? new Highlighter[] { HighlighterFactory.createSimpleStriping() } : new Highlighter[0]);
	}
}
