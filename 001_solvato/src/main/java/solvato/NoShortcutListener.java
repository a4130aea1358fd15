/*
 * Removes the shortcut of the selected key table row by storing null for it in the table model. It
 * then re-selects the same view row, because the model rebuilds its rows.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoShortcutListener implements ActionListener
{
	private KeyMappingPanel panel;

	NoShortcutListener(KeyMappingPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		final int editingRow = panel.keyTable.getSelectedModelRow();
		final int editingColumn = panel.keyTable.getSelectedModelColumn();
		final int selectedRow = panel.keyTable.getSelectedRow();

		panel.keyTable.getTableModel().setValueAt(null, editingRow, editingColumn);
		panel.keyTable.setRowSelectionInterval(selectedRow, selectedRow);
	}
}
