package solvato;

import com.solvato.preferences.SystemPreferences;

/**
 * The track table header's right-click menu of columns (ColumnVisibilityMenu), with the columns the
 * settings hide.
 */
final class HeaderMouseListener extends ColumnVisibilityMenu {

	private TrackTable table;

	HeaderMouseListener(TrackTable table) {
		this.table = table;
	}

	@Override
	public final byte[] getFixedColumnIndexes() {
		return SystemPreferences.getInstance().fa_getDefaultTableHiddenColumns();
	}

	@Override
	public final void refresh() {
		this.table.getTableHeader().repaint();
	}
}
