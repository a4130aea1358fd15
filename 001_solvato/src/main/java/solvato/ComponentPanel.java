package solvato;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * The tree of the library's nodes (all tracks, folders, groups, histories), whose nodes can be
 * dragged onto each other (TableDragController).
 */
public class ComponentPanel extends JTree {

	public ComponentPanel(TreeModel model) {
		super(model);
	}
}
