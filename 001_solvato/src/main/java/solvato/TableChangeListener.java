package solvato;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Sorts a SortableTableModel again when its underlying model changes.
 */
final class TableChangeListener implements TableModelListener {

	private SortableTableModel owner;

	/**
	 * @param kind which of the model's listeners this is; the model has one, 0
	 */
	TableChangeListener(SortableTableModel owner, byte kind) {
		this.owner = owner;
	}

	@Override
	public final void tableChanged(TableModelEvent e) {
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			this.owner.invalidateRows();
			this.owner.fireTableStructureChanged();
		} else {
			this.owner.updateView();
		}
	}
}
