/*
 * On each action, copies the dates of the owner's From and To pickers into its query object as the
 * from and to values, both at once, whichever picker fired.
 */
package solvato;

import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The days picked in a smart-group row become the row's bounds.
 */
public final class QueryDateListener implements ActionListener {

	private IntelligentGroupSelectionObject owner;

	public QueryDateListener(IntelligentGroupSelectionObject owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.queryObject.setValueFrom(owner.datePicker_From.getDate());
		owner.queryObject.setValueTo(owner.datePicker_To.getDate());
	}
}
