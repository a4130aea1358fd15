/*
 * Discards unsaved key mapping edits: passes a null input map to the action manager, then reloads
 * the panel's table model from the manager's current mapping.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComponentInputMap;

final class ResetMappingListener implements ActionListener
{
	private KeyMappingPanel panel;

	ResetMappingListener(KeyMappingPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		ActionManager manager = ActionManager.getInstance();
		manager.applyInputMap((ComponentInputMap) null);

		KeyMappingTableModel tableModel = panel.getTableModel();
		tableModel.reload();
	}
}
