/*
 * Add-button listener that creates a DialogHost for the split pane on each click and shows it at
 * the toolbar's panel.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

final class ShowEditorListener implements ActionListener {
  private MainSplitPane parent = null ;

  ShowEditorListener(final MainSplitPane panel) {
    super();
    this.parent = panel;
  }

  public final void actionPerformed(final ActionEvent actionEvent) {
    DialogHost.create(this.parent).showAt((JComponent) this.parent.toolbar.getPanel());
  }
}
