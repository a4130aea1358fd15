/*
 * Save-button listener that calls the split pane's saveAll, applying pending editor changes and
 * then persisting users and groups through UserManager.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveUserListener implements ActionListener {
  private MainSplitPane parent = null ;
  private UserEditPanel panel  = null ;

  SaveUserListener(final UserEditPanel panel, final MainSplitPane panel1) {
    super();
    this.parent = panel1;
  }

  public final void actionPerformed(final ActionEvent actionEvent) {
    this.parent.saveAll();
  }
}
