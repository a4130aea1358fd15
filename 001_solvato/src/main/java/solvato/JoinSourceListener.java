/*
 * Relays an action to the controller's shared actionPerformed after setting the event source to
 * the controller's joinSource, so the controller receives it as coming from joinSource.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  JoinSourceListener implements ActionListener {
  private MainController controller = null ;

  JoinSourceListener(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    event.setSource(this.controller.joinSource);
    this.controller.actionPerformed(event);
  }
}
