/*
 * Opens the matching editor in the split pane when the tree selection changes: a User node shows
 * the user editor and a Group node shows the group editor.
 */
package solvato;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class TreeSelectionHandler implements TreeSelectionListener {
  private MainSplitPane parent = null ;

  TreeSelectionHandler(final MainSplitPane panel) {
    super();
    this.parent = panel;
  }

  public final void valueChanged(final TreeSelectionEvent treeSelectionEvent) {
    final TreePath path = treeSelectionEvent.getNewLeadSelectionPath();
    // A null lead path, as when the selection is cleared, leaves the current editor in place.
    if (path == null) {
      return;
    }

    final DefaultMutableTreeNode last = (DefaultMutableTreeNode) path.getLastPathComponent();
    final Object userObject = last.getUserObject();
    // Category nodes hold plain label strings and match neither branch, so selecting one keeps the
    // previous editor showing.
    if (userObject instanceof User) {
      final User user = (User) userObject;
      this.parent.showUser(user);
    } else if (userObject instanceof Group) {
      final Group group = (Group) userObject;
      this.parent.showGroup(group);
    }

  }
}
