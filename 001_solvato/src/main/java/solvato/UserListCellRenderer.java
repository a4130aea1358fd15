/*
 * Shows a user list row as the user's name and large icon on the list's own background; selection
 * and focus do not change the look.
 */
package solvato;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public final class UserListCellRenderer extends HeadlineLabel implements ListCellRenderer {
  private UserCheckList userList = null ;

  public UserListCellRenderer(final UserCheckList checkList) {
    super();
    // Opaque, so that the background set for each row is painted.
    this.setOpaque(true);
  }

  public final Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean selected, final boolean focused) {
    // The cast requires every list value to be a User.
    final User user = (User) value;
    this.setText(user.getName());
    this.setBackground(list.getBackground());
    this.setIcon(user.getLargeIcon());
    return this;
  }
}
