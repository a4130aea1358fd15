/*
 * Check-box list of every user in UserManager, where each row shows the user's name and large icon
 * and a click anywhere on the row toggles its check.
 */
package solvato;

import com.jidesoft.swing.CheckBoxList;

import java.util.ArrayList;

public final class UserCheckList extends CheckBoxList {
  private UserListCellRenderer renderer = null ;

  public UserCheckList() {
    super();
    this.setModel(new UserListModel());
    this.renderer = new UserListCellRenderer(this);
    this.setCellRenderer(this.renderer);
    this.setClickInCheckBoxOnly(false);
  }

  /**
   * Copies the checked values into a new list. Each value is cast to User, so the model must hold
   * only users. With nothing checked, the list is empty.
   */
  public final ArrayList getCheckedUsers() {
    final ArrayList list = new ArrayList();
    final Object[] checkBoxListSelectedValues;
    int i = (checkBoxListSelectedValues = this.getCheckBoxListSelectedValues()).length;
    for (int j = 0; j < i; ++j) {
      final Object object = checkBoxListSelectedValues[j];
      list.add((User) object);
    }
    return list;
  }

  public final User getUserAt(final int i) {
    return (User) this.getModel().getElementAt(i);
  }
}
