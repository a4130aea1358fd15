/*
 * Relays an action to the controller's shared actionPerformed after setting the event source to
 * the controller's editSource, so the controller receives it as coming from editSource.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  EditSourceListener implements ActionListener {
  private MainController controller = null ;

  EditSourceListener(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    event.setSource(this.controller.editSource);
    this.controller.actionPerformed(event);
  }
}
