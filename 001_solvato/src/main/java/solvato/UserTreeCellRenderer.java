/*
 * Renders tree nodes with the default renderer, then swaps in the user's large icon and the text
 * "icon" for nodes holding a User. It also prints diagnostic values to standard output.
 */
package solvato;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public final class UserTreeCellRenderer extends DefaultTreeCellRenderer {
  public final Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean selected, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
    System.out.println("value.getClass() = " + value.getClass());
    // The superclass call comes first so the User branch can override its icon and text; other
    // nodes keep the default look.
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    // The cast assumes every node is a DefaultMutableTreeNode, which UserTreeModel always creates.
    final Object o = ((DefaultMutableTreeNode) value).getUserObject();
    System.out.println("o = " + o);
    if (o instanceof User) {
      final User user = (User) o;
      System.out.println("user.getImage() = " + user.getImage2());
      this.setIcon(user.getLargeIcon());
      this.setText("icon");
    }
    return this;
  }
}
