/*
 * Restarts the whole application through MainFrame when the restart button is pressed.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RestartActionListener
  implements ActionListener
{
  private IPodUploadDialog owner;

  RestartActionListener(IPodUploadDialog uploadDialog)
  {
    this.owner = uploadDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    MainFrame.getInstance().restartApplication();
  }
}
