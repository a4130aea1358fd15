package solvato;

import com.jidesoft.swing.CheckBoxList;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Check box list of all groups; the checked ones are the groups of the user being edited.
 */
public final class CheckGroupList extends CheckBoxList {

	public CheckGroupList() {
		setClickInCheckBoxOnly(false);
		selectNone();
	}

	/**
	 * Lists the groups anew, so groups added since are there, all unchecked.
	 */
	@Override
	public void selectNone() {
		setListData(UserManager.getInstance().getGroups().toArray());
		super.selectNone();
	}

	public ArrayList getSelectedGroups() {
		return new ArrayList(Arrays.asList(getCheckBoxListSelectedValues()));
	}
}
