package solvato;

import java.util.logging.Logger;

import javax.swing.ListSelectionModel;

import org.jdesktop.swingx.decorator.SortOrder;

/**
 * Provides a table view for key mappings.
 *
 */

public final class KeyMappingTable extends BaseTable
{

	/**
	 * The same object is set as the table's model; refreshTable and getTableModel rely on it.
	 */
	private KeyMappingTableModel tableModel;
	private Logger logger;

	/**
	 * Creates a new instance of this class.
	 */

	public KeyMappingTable()
	{
		Logger.getLogger(this.getClass().getName());

		setupTable();
	}

	/**
	 * Initialises this table.
	 */

	private void setupTable()
	{
		tableModel = new KeyMappingTableModel();

		setModel(tableModel);
		// The listeners read a single selected row.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		setSortable(true);
		// Sorted by column 0, so view rows can differ from model rows; callers convert indices.
		setSortOrder(0, SortOrder.ASCENDING);

		setColumnControlVisible(true);

		// Runs after setModel, because columns are looked up by the model's header names.
		setupColumns();

		setAutoFitColumns(true);
	}

	/**
	 * Looks up the columns of this table.
	 */

	private void setupColumns()
	{
		Translator.getInstance();

		getColumn(getColumnName(0));

		getColumn(getColumnName(1));
	}

	/**
	 * Notifies the model listeners of changed data and repaints the table.
	 */

	public final void refreshTable()
	{
		tableModel.fireTableDataChanged();
		repaint();
	}

	@Override
	public final void updateUI()
	{
		super.updateUI();
	}

	/**
	 * Provides the data model for this table.
	 *
	 * @see #getModel
	 * @return  the key mapping table model used by this table.
	 */

	public final KeyMappingTableModel getTableModel()
	{
		return tableModel;
	}
}
