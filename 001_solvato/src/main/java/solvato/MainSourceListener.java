/*
 * Relays an action to the controller's shared actionPerformed after setting the event source to
 * the controller's mainSource, so the controller receives it as coming from mainSource.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  MainSourceListener implements ActionListener {
  private MainController controller = null ;

  MainSourceListener(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    event.setSource(this.controller.mainSource);
    this.controller.actionPerformed(event);
  }
}
