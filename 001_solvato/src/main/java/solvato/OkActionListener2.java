/*
 * Forwards every action event to the dialog's ok() method, so a button can trigger the dialog's
 * confirm handling.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkActionListener2 implements ActionListener {
  private BaseDialog dialog;

  OkActionListener2(BaseDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    dialog.ok();
  }

}
