/*
 * List model that reads its size and elements from UserManager's user list on each call, without
 * caching.
 */
package solvato;

import javax.swing.AbstractListModel;

public final class UserListModel extends AbstractListModel {

  public final int getSize() {
    return UserManager.getInstance().getUsers().size();
  }
  public final Object getElementAt(final int i) {
    return UserManager.getInstance().getUsers().get(i);
  }
}
