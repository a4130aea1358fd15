package solvato;

import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The + button of a smart-group row: adds an empty row.
 */
public final class AddQueryListener implements ActionListener {

	private IntelligentGroupSelectionObject owner;

	public AddQueryListener(IntelligentGroupSelectionObject owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.addQuery();
	}
}
