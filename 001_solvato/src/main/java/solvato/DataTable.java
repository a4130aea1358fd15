package solvato;

import org.jdesktop.swingx.JXTable;

/**
 * A table of tracks, one per row of its TrackTableModel, from which the preview player can be
 * started.
 */
public class DataTable extends JXTable {
	public DataTable(TrackTableModel model) {
		super(model);
	}

	/**
	 * @return the track of a model row, or null
	 */
	public Track2 getItemAt(int modelRow) {
		return ((TrackTableModel) getModel()).getTrack(modelRow);
	}

	public Track2[] getItems() {
		return (Track2[]) ((TrackTableModel) getModel()).getTracks().toArray(new Track2[0]);
	}

	/**
	 * Selects a view row and scrolls it into sight; -1 clears the selection.
	 */
	public void selectRow(int row) {
		if (row < 0) {
			clearSelection();
			return;
		}
		setRowSelectionInterval(row, row);
		scrollRectToVisible(getCellRect(row, 0, true));
	}

	/**
	 * Shows that the preview player's state of an item changed: the preview column is drawn anew.
	 */
	public void setPlayingItem(Track2 item) {
		repaint();
	}

	/**
	 * Runs the table's double-click action; a plain table has none.
	 */
	public void onDoubleClick() {
	}
}
