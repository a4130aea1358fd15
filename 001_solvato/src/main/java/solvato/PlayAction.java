package solvato;

import java.awt.event.ActionEvent;

/**
 * Starts playback: as the main window's action, and as a mapped controller button (apply), which
 * starts the active deck.
 */
public final class  PlayAction extends SliderAction {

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

  public static void apply(double value) {
    if (value > 0) {
      PlayerManager.getInstance().getActiveDeck().startPlayback(true);
    }
  }

  @Override
  public void setValue(int deck, double value) {
    apply(value);
  }
}
