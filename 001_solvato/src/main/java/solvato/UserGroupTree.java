/*
 * Tree of users and groups backed by a UserTreeModel and drawn with a custom TreeUI, the
 * TreeColorScheme and a user cell renderer. The select helpers append a new node for a user or
 * group and select it. refreshSelected and deleteSelected act on the node that is currently
 * selected.
 */
package solvato;

import java.awt.Dimension;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class UserGroupTree extends BaseTree {

  private UserTreeModel model = new UserTreeModel(this, new DefaultMutableTreeNode("Root"));

  public UserGroupTree() {
    super();
    this.setModel(this.model);
    this.setRowHeight(24);
    this.setCellRenderer(new UserTreeCellRenderer());
    final TreeUI p = new TreeUI();
    this.setUI(p);
    p.setColorScheme(new TreeColorScheme());
    this.setPreferredSize(new Dimension(150, -1));
  }

  /**
   * Returns the selected node's user object, or null when nothing is selected. Category nodes
   * return their label string. It also prints the path to standard output.
   */
  public final Object getSelectedUserObject() {
    final TreePath treePath = this.getSelectionPath();
    System.out.println("tp = " + treePath);
    if (treePath == null) {
      return null ;
    }
    else {
      System.out.println("tp.getLastPathComponent() = " + treePath.getLastPathComponent());
      return (treePath.getLastPathComponent() != null)
                ? ((DefaultMutableTreeNode) treePath.getLastPathComponent()).getUserObject()
                : null ;
    }
  }

  /**
   * Always appends a new node under Other Users instead of finding an existing one, then selects
   * it.
   */
  public final void selectUser(final User user) {
    final DefaultMutableTreeNode defaultMutableTreeNode = this.model.addUserNode(user);
    this.setSelectionPath(new TreePath(defaultMutableTreeNode.getPath()));
  }

  public final void selectGroup(final Group group) {
    final DefaultMutableTreeNode defaultMutableTreeNode = this.model.addGroupNode(group);
    this.setSelectionPath(new TreePath(defaultMutableTreeNode.getPath()));
  }

  /**
   * Needs a selection; with a null selection path this throws NullPointerException.
   */
  private DefaultMutableTreeNode getSelectedNode() {
    final TreePath treePath = this.getSelectionPath();
    final DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode) treePath
            .getLastPathComponent();
    return defaultMutableTreeNode;
  }

  public final void refreshSelected() {
    // Tells the model's listeners that the selected node changed, so a renamed user or group is
    // redrawn.
    this.model.fireNodeChanged(this.getSelectedNode());
  }

  public final void deleteSelected() {
    final DefaultMutableTreeNode defaultMutableTreeNode = this.getSelectedNode();
    this.model.removeNodeFromParent(defaultMutableTreeNode);
  }
}
