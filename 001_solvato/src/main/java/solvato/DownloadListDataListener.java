/*
 * Sends every model event, whether an add, a remove or a change, to the dialog's
 * updateDownloadCount, so the count label, the Clear button and the dialog's visibility follow
 * each change to the list.
 */
package solvato;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

final class DownloadListDataListener
  implements ListDataListener
{
  private IPodUploadDialog owner;
  private DownloadList downloadList;

  DownloadListDataListener(DownloadList downloadList, IPodUploadDialog uploadDialog)
  {
    this.owner = uploadDialog;
  }

  @Override
  public final void intervalAdded(ListDataEvent e) {
    this.owner.updateDownloadCount();
  }

  @Override
  public final void intervalRemoved(ListDataEvent e) {
    this.owner.updateDownloadCount();
  }

  @Override
  public final void contentsChanged(ListDataEvent e) {
    this.owner.updateDownloadCount();
  }
}
