package solvato;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * The tree of the library's nodes (all tracks, folders, groups, histories), whose nodes can be
 * dragged onto each other (TableDragController).
 */
public class ComponentPanel extends JTree {

	public ComponentPanel(TreeModel model) {
		super(model);
	}

	/**
	 * @return the root node of the tree, null while the tree has no content yet
	 */
	public Object getContent() {
		return getModel() == null ? null : getModel().getRoot();
	}

	/**
	 * Gives a tree without content an empty root, into which nodes can be dropped (LazyInitTask).
	 */
	public void initContent() {
		setModel(new DefaultTreeModel(new DefaultMutableTreeNode()));
	}
}
