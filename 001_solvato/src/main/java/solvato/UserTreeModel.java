/*
 * Tree model with three fixed category nodes under the root: Current User, Other Users and Groups.
 * reload rebuilds them from UserManager and then signals a whole-tree structure change.
 * addUserNode and addGroupNode append single nodes through insertNodeInto, so listeners learn of
 * each insert without a reload. fireNodeChanged reports an edited node to the listeners.
 */
package solvato;

import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public final class UserTreeModel extends DefaultTreeModel {
  private JTree tree = null ;

  private DefaultMutableTreeNode root         = null ;
  private DefaultMutableTreeNode otherUsers   = null ;
  private DefaultMutableTreeNode currentUser  = null ;
  private DefaultMutableTreeNode groups       = null ;

  /**
   * The given node becomes the root. The category nodes are created once here and refilled on each
   * reload.
   */
  public UserTreeModel(final JTree jTree, final DefaultMutableTreeNode defaultMutableTreeNode) {
    super(defaultMutableTreeNode);
    this.root = defaultMutableTreeNode;
    this.currentUser = new DefaultMutableTreeNode("Current User");
    this.otherUsers = new DefaultMutableTreeNode("Other Users");
    this.groups = new DefaultMutableTreeNode("Groups");
    this.reload();
  }

  public final void reload() {
    // The categories are emptied before refilling, so repeated reloads do not duplicate nodes.
    this.currentUser.removeAllChildren();
    this.otherUsers.removeAllChildren();
    this.groups.removeAllChildren();
    final DefaultMutableTreeNode defaultMutableTreeNode = new DefaultMutableTreeNode(UserManager.getInstance().getCurrentUser());
    this.currentUser.add(defaultMutableTreeNode);

    final Iterator iterator = UserManager.getInstance().getUsers().iterator();
    while (iterator.hasNext()) {
      final User user = (User) iterator.next();
      System.out.println("user = " + user);
      // Users equal to the current user are skipped. With users A, B and C and current user B,
      // Other Users holds A and C.
      if (!user.equals(defaultMutableTreeNode.getUserObject())) {
        final DefaultMutableTreeNode userNode = new DefaultMutableTreeNode(user);
        this.otherUsers.add(userNode);
      }
    }

    final Iterator groupIterator = UserManager.getInstance().getGroups().iterator();
    while (groupIterator.hasNext()) {
      final DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode(groupIterator.next());
      this.groups.add(groupNode);
    }

    // The categories are reattached in a fixed order: Current User, Other Users, Groups.
    this.root.removeAllChildren();
    this.root.add(this.currentUser);
    this.root.add(this.otherUsers);
    this.root.add(this.groups);
    // Empty child indices and null children describe a change to the whole structure below the
    // root.
    this.fireTreeStructureChanged(this.root, this.getPathToRoot(this.root), new int[0], (Object[]) null);
  }

  private DefaultMutableTreeNode getOtherUsersNode() {
    return this.otherUsers;
  }

  private DefaultMutableTreeNode getCurrentUserNode() {
    return this.currentUser;
  }

  private DefaultMutableTreeNode getGroupsNode() {
    return this.groups;
  }

  public final DefaultMutableTreeNode addUserNode(final User user) {
    final DefaultMutableTreeNode defaultMutableTreeNode = new DefaultMutableTreeNode(user);
    // Appends at the end of Other Users; insertNodeInto notifies listeners of the inserted node.
    this.insertNodeInto(defaultMutableTreeNode, this.otherUsers, this.otherUsers.getChildCount());
    return defaultMutableTreeNode;
  }

  public final DefaultMutableTreeNode addGroupNode(final Group group) {
    final DefaultMutableTreeNode defaultMutableTreeNode = new DefaultMutableTreeNode(group);
    this.insertNodeInto(defaultMutableTreeNode, this.groups, this.groups.getChildCount());
    return defaultMutableTreeNode;
  }

  public final void fireNodeChanged(final DefaultMutableTreeNode defaultMutableTreeNode) {
    final TreePath treePath = new TreePath(defaultMutableTreeNode.getPath());
    final TreeModelEvent treeModelEvent = new TreeModelEvent(this, treePath);
    // Listeners are called from last to first, each receiving the same event whose path ends at
    // the changed node.
    for (int i = this.getTreeModelListeners().length - 1; i >= 0; --i) {
      final TreeModelListener treeModelListener = this.getTreeModelListeners()[i];
      treeModelListener.treeNodesChanged(treeModelEvent);
    }
  }
}
