/*
 * Starts playback through the controller's startPlayback with true on any action; the event itself
 * is not read.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  PlayListener2 implements ActionListener {
  private MainController controller = null ;

  PlayListener2(MainController controller) {
    super();
    this.controller = controller;
  }

  public final void actionPerformed(ActionEvent event) {
    this.controller.startPlayback(true);
  }
}
