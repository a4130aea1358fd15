package solvato;

import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject;
import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject$ComparisonEnum;
import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject$OperatorEnum;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A new field, operator or comparison chosen in a smart-group row: the row keeps the choice and
 * shows the value editors that fit it.
 */
public final class QuerySelectionListener implements ItemListener {

	private IntelligentGroupSelectionObject owner;

	public QuerySelectionListener(IntelligentGroupSelectionObject owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			if (e.getItem() instanceof IntelligentGroupSelectionObject$OperatorEnum) {
				owner.queryObject.setOperatorEnum((IntelligentGroupSelectionObject$OperatorEnum) e.getItem());
			} else if (e.getItem() instanceof IntelligentGroupSelectionObject$ComparisonEnum) {
				owner.queryObject.setComparisonEnum((IntelligentGroupSelectionObject$ComparisonEnum) e.getItem());
			}
			owner.updateElementVisibility();
		}
	}
}
