/*
 * Relays an action to the controller's shared actionPerformed after setting the event source to
 * the controller's fileSource, so the controller receives it as coming from fileSource.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  FileSourceListener implements ActionListener {
  private MainController controller = null ;

  FileSourceListener(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    event.setSource(this.controller.fileSource);
    this.controller.actionPerformed(event);
  }
}
