/*
 * Takes the controller out of the playing state on any action by calling setPlaying with false.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  StopListener implements ActionListener {
  private MainController controller = null ;

  StopListener(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    this.controller.setPlaying(false);
  }
}
