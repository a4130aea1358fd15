package solvato;

import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The genre, dance style or meter chosen in a smart-group row becomes the row's value.
 */
public final class QueryValueListener implements ItemListener {

	private IntelligentGroupSelectionObject owner;

	public QueryValueListener(IntelligentGroupSelectionObject owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			owner.queryObject.setValue(e.getItem());
		}
	}
}
