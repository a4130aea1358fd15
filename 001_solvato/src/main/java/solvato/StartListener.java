/*
 * Puts the controller into the playing state on any action by calling setPlaying with true.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  StartListener implements ActionListener {
  private MainController controller = null ;

  StartListener(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    this.controller.setPlaying(true);
  }
}
