package solvato;

import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The stars set in a smart-group row's rating panels become the row's bounds.
 */
public final class QueryRatingListener extends MouseAdapter {

	private IntelligentGroupSelectionObject owner;

	public QueryRatingListener(IntelligentGroupSelectionObject owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.queryObject.setValueFrom(Integer.valueOf(owner.p_rating_from.getRating()));
		owner.queryObject.setValueTo(Integer.valueOf(owner.p_rating_to.getRating()));
	}
}
