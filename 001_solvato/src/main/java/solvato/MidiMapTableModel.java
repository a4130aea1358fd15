/*
 * Table model with three fixed columns whose headers come from the Translator. getColumnName maps
 * index 0, 1 and 2 to the key, target and action headers and gives an empty string for any other
 * index; the model reports no rows.
 */
package solvato;

import java.util.HashMap;

import javax.swing.table.AbstractTableModel;

public final class MidiMapTableModel extends AbstractTableModel
{
	private static int COLUMN_KEY = 0;
	private static int COLUMN_TARGET = 1;
	private static int COLUMN_ACTION = 2;
	private HashMap mappings;
	/**
	 * Header texts are looked up once per model instance, when it is constructed, so a later
	 * language change does not alter them.
	 */
	private String keyHeader = Translator.getInstance().getText("setup/midimap/table/message[@id='column_key']");
	private String targetHeader = Translator.getInstance().getText("setup/midimap/table/message[@id='column_target']");
	private String actionHeader = Translator.getInstance().getText("setup/midimap/table/message[@id='column_action']");

	public final int getRowCount()
	{
		return 0;
	}

	public final int getColumnCount()
	{
		return 3;
	}

	public final String getColumnName(int column)
	{
		String name = "";
		switch (column)
		{
		case 0:
			name = this.keyHeader;
			break;
		case 1:
			name = this.targetHeader;
			break;
		case 2:
			name = this.actionHeader;
			break;
		}
		return name;
	}

	public final Object getValueAt(int row, int column)
	{
		Object value = "";
		// Every cell value is an empty string, whether or not the row is -1.
		if (row == -1) {
			return "";
		}
		return value;
	}

	public final void fireTableDataChanged()
	{
		super.fireTableDataChanged();
	}
}
