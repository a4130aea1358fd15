package solvato;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Opens the track table's context menu at the selected row, for the context-menu key.
 */
final class ShowContextMenuAction extends AbstractAction {

	private TrackTable table;

	ShowContextMenuAction(TrackTable table, String name, int id) {
		super(name);
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int row = Math.max(this.table.getSelectedRow(), 0);
		Rectangle cell = this.table.getCellRect(row, 0, true);
		this.table.getComponentPopupMenu().show(this.table, cell.x, cell.y + cell.height);
	}
}
