/*
 * Relays an action to the controller's shared actionPerformed after setting the event source to
 * the controller's keySource, so the controller sees it as from keySource.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  KeySourceListener implements ActionListener {
  private MainController controller = null ;

  KeySourceListener(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    event.setSource(this.controller.keySource);
    this.controller.actionPerformed(event);
  }
}
