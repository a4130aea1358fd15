package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Enter in the track table does what a double click does.
 */
final class EnterAction extends AbstractAction {

	private TrackTable table;

	EnterAction(TrackTable table) {
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.table.onDoubleClick();
	}
}
