package solvato;

import org.jdesktop.swingx.table.TableColumnExt;

/**
 * Applies the column settings to the track tables.
 */
final class ColumnSettings {

	private static ColumnSettings instance;

	static synchronized ColumnSettings getInstance() {
		if (instance == null) {
			instance = new ColumnSettings();
		}
		return instance;
	}

	/**
	 * Hides the columns of the given model indexes; indexes the table lacks are skipped.
	 */
	void hideColumns(AbstractTrackTable table, byte[] modelIndexes) {
		for (byte index : modelIndexes) {
			TableColumnExt column = table.getColumnIfPresent(index);
			if (column != null) {
				column.setVisible(false);
			}
		}
	}
}
