/*
 * Pushes the checked groups into the panel's user whenever the group check list's selection
 * changes. It does nothing while the panel is loading a user.
 */
package solvato;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class GroupSelectionListener implements ListSelectionListener {
  private UserEditPanel panel     = null ;

  GroupSelectionListener(final UserEditPanel panel) {
    super();
    this.panel = panel;
  }

  public final void valueChanged(final ListSelectionEvent listSelectionEvent) {
    if (!this.panel.updating) {

    this.panel.applyGroups();
  }
  }
}
