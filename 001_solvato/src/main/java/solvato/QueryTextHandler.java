package solvato;

import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject;

/**
 * The text of a smart-group row's value, from or to field, once confirmed, goes into the row's
 * condition.
 */
public final class QueryTextHandler implements ActionHandler {

	private IntelligentGroupSelectionObject owner;

	public QueryTextHandler(IntelligentGroupSelectionObject owner) {
		this.owner = owner;
	}

	@Override
	public final void perform() {
		owner.queryObject.setValue(owner.tf_searchQuery.getText());
		owner.queryObject.setValueFrom(owner.tf_from.getText());
		owner.queryObject.setValueTo(owner.tf_to.getText());
	}
}
