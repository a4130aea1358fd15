/*
 * Sortable, single-selection, row-striped table that creates its own MidiMapTableModel in the
 * constructor and installs it before the columns are set up.
 */
package solvato;

import java.util.logging.Logger;

import org.jdesktop.swingx.decorator.SortOrder;

public final class MidiMapTable extends BaseTable
{
	private MidiMapTableModel model;
	private Logger logger;

	public MidiMapTable()
	{
		this.logger = Logger.getLogger(getClass().getName());
		initTable();
	}

	private void initTable()
	{
		this.model = new MidiMapTableModel();
		setModel(this.model);
		// 0 is ListSelectionModel.SINGLE_SELECTION, so only one row can be selected at a time.
		setSelectionMode(0);
		setSortable(true);
		// Rows start sorted ascending by the first column.
		setSortOrder(0, SortOrder.ASCENDING);
		setColumnControlVisible(true);
		initColumns();
		setRowStriping(true);
	}

	private void initColumns()
	{
		Translator.getInstance();
		getColumn(getColumnName(0));
		getColumn(getColumnName(1));
	}

	private void refreshData()
	{
		// The model is notified first so the table reloads its rows before it repaints.
		this.model.fireTableDataChanged();
		repaint();
	}

	private MidiMapTableModel getMidiModel()
	{
		return this.model;
	}
}
