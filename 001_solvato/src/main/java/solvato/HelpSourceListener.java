/*
 * Relays an action to the controller's shared actionPerformed after setting the event source to
 * the controller's helpSource, so the controller receives it as coming from helpSource.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  HelpSourceListener implements ActionListener {
  private MainController controller = null ;

  HelpSourceListener(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    event.setSource(this.controller.helpSource);
    this.controller.actionPerformed(event);
  }
}
