package solvato;

import javax.swing.JTree;

/**
 * A tree in the program's list style: transparent, without a root row.
 */
public class BaseTree extends JTree {

	public BaseTree() {
		setRootVisible(false);
		setShowsRootHandles(true);
		setOpaque(false);
	}

	/**
	 * Opens every branch and selects the top row.
	 */
	public void selectFirstRow() {
		for (int row = 0; row < getRowCount(); row++) {
			expandRow(row);
		}
		setSelectionRow(0);
	}
}
