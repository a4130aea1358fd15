package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Previews a track of a table: the row of a PreviewTrackEvent, else the selected row. Asking for
 * the track in preview again stops it.
 */
final class PreviewTrackAction extends AbstractAction {
	private DataTable table;

	PreviewTrackAction(DataTable table, String name, int id) {
		super(name);
		this.table = table;
	}

	/** Not while a cell is edited: the key is typed into the editor. */
	@Override
	public final boolean isEnabled() {
		return !table.isEditing();
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int row = e instanceof PreviewTrackEvent ? ((PreviewTrackEvent) e).getRow() : table.getSelectedRow();
		if (row < 0) {
			return;
		}
		int modelRow = table.convertRowIndexToModel(row);
		PreviewPlayer.requestPlay(table.getItemAt(modelRow), table, modelRow);
	}
}
