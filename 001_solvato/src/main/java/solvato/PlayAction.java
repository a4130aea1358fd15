package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class  PlayAction extends AbstractAction {

  private MainController controller;
  PlayAction(MainController controller) {
    super();
    this.controller = controller;
  }

  /**
   * Always calls startPlayback(true) and ignores everything in the event.
   */
  public final void actionPerformed(ActionEvent actionEvent) {
    controller.startPlayback(true);
  }
}
