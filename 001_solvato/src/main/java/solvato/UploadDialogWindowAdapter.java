/*
 * Saves the selected receiver list to SystemPreferences when the dialog's window is closing.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class UploadDialogWindowAdapter extends WindowAdapter
{
  private IPodUploadDialog owner;

  UploadDialogWindowAdapter(IPodUploadDialog uploadDialog)
  {
    this.owner = uploadDialog;
  }

  @Override
  public final void windowClosing(WindowEvent e)
  {
    this.owner.saveReceiverSelection();
  }
}
