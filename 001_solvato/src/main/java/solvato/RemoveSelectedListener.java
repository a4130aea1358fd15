/*
 * Toolbar remove-button listener that delegates to the split pane's removeSelected, which deletes
 * the selected user or group.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveSelectedListener implements ActionListener {
  private MainSplitPane parent = null ;

  RemoveSelectedListener(final MainSplitPane panel) {
    super();
    this.parent = panel;
  }

  public final void actionPerformed(final ActionEvent actionEvent) {
    this.parent.removeSelected();
  }
}
