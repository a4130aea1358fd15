/*
 * Bound to one row when built; each action event calls that row's removeQuery, whatever the
 * event's source or modifiers.
 */
package solvato;

import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The - button of a smart-group row: removes the row.
 */
public final class RemoveQueryListener implements ActionListener {

	private IntelligentGroupSelectionObject owner;

	public RemoveQueryListener(IntelligentGroupSelectionObject owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.removeQuery();
	}
}
