/*
 * Empties the owning dialog's download list when the Clear button fires, and the list's data
 * listener then refreshes the count.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener implements ActionListener
{
  private IPodUploadDialog owner;

  ClearActionListener(IPodUploadDialog uploadDialog)
  {
    this.owner = uploadDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.owner.downloadList.clearEntries();
  }
}
