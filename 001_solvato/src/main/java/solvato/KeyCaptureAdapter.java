/*
 * Records the key the user releases as the new shortcut of the selected table row while learn mode
 * is on, then leaves learn mode.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyCaptureAdapter extends KeyAdapter
{
	private KeyMappingPanel panel;

	/**
	 * Initialise this key adapter.
	 */

	KeyCaptureAdapter(KeyMappingPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void keyReleased(KeyEvent evt)
	{
		
		// Releasing a bare Ctrl, Shift, Alt or AltGr is ignored. The user can hold those keys, and
		// the stroke is taken from the next other key together with its modifiers.
		if (evt.getKeyCode() != KeyEvent.VK_CONTROL  && 
		    evt.getKeyCode() != KeyEvent.VK_SHIFT  &&
		    evt.getKeyCode() != KeyEvent.VK_ALT  &&
		    evt.getKeyCode() != KeyEvent.VK_ALT_GRAPH)
		{
			// These calls assume a selected row. Model indices address the entry; the view row
			// restores the selection after the model fires a full data change.
			final int editingRow = panel.keyTable.getSelectedModelRow();
			final int editingColumn = panel.keyTable.getSelectedModelColumn();
			final int selectedRow = panel.keyTable.getSelectedRow();
			System.out.println("rowViewIndex = " + selectedRow);
			System.out.println("row = " + editingRow);
			panel.keyTable.getTableModel().setValueAt(evt, editingRow, editingColumn);
			panel.keyTable.setRowSelectionInterval(selectedRow, selectedRow);
			// Unselecting the toggle ends learn mode. LearnItemListener reacts to that state
			// change by detaching this adapter.
			panel.learnToggle.setSelected(false);
		}
	}
}
