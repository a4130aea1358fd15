/*
 * For each newly selected receiver list (state change 1, which is ItemEvent.SELECTED), starts the
 * server unless the choice is LIST_NONE, which stops it. The deselect event for the old item is
 * ignored.
 */
package solvato;

import com.solvato.main.ListsEnum;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ReceiverSelectionListener
  implements ItemListener
{
  private IPodUploadDialog owner;

  ReceiverSelectionListener(IPodUploadDialog uploadDialog)
  {
    this.owner = uploadDialog;
  }

  @Override
  public final void itemStateChanged(ItemEvent e)
  {
    if (e.getStateChange() == 1) {
      boolean value = this.owner.receiverCombo
        .getSelectedItem() != ListsEnum.LIST_NONE;
      this.owner.startRemoteControl(value);
    }
  }
}
