/*
 * Relays an action to the controller's shared actionPerformed after setting the event source to
 * the controller's gainSource, so the controller receives it as coming from gainSource.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  GainSourceListener implements ActionListener {
  private MainController controller = null ;

  GainSourceListener(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    event.setSource(this.controller.gainSource);
    this.controller.actionPerformed(event);
  }
}
