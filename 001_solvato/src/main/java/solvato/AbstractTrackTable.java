package solvato;

import java.awt.Color;
import java.util.prefs.PreferenceChangeEvent;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * Base of the track tables: columns looked up by model index, striped rows and a view that can be
 * emptied before new rows arrive.
 */
public abstract class AbstractTrackTable extends DataTable {

	public AbstractTrackTable(TrackTableModel model) {
		super(model);
	}

	/**
	 * @return the column showing the model column, hidden or not, or null when the table has none
	 */
	public final TableColumnExt getColumnIfPresent(int modelIndex) {
		for (TableColumn column : getColumns(true)) {
			if (column.getModelIndex() == modelIndex) {
				return (TableColumnExt) column;
			}
		}
		return null;
	}

	/**
	 * Drops the selection and scrolls back to the top, then redraws all rows.
	 */
	public final void resetView() {
		clearSelection();
		scrollRectToVisible(getCellRect(0, 0, true));
		getModelView().fireTableDataChanged();
	}

	/**
	 * Moves the column part of the selection to the column.
	 */
	public final void selectColumn(int column) {
		setColumnSelectionInterval(column, column);
	}

	/**
	 * Paints every second row in the given color, the others in the table's background.
	 */
	public final void setAlternateBackground(Color color) {
		setHighlighters(HighlighterFactory.createAlternateStriping(getBackground(), color));
	}

	/**
	 * Hook for the preferences a table follows; the base follows none.
	 */
	public void preferenceChange(PreferenceChangeEvent evt) {
	}

	/**
	 * @return the model whose rows the table shows
	 */
	public abstract AbstractTableModel getModelView();
}
