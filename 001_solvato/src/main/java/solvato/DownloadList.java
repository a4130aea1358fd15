/*
 * A Swing list of download rows backed by a DownloadListModel that it creates and owns, with each
 * public method passing straight through to that model. The constructor adds a renderer tied to
 * the dialog, a mouse forwarder so that buttons drawn inside cells react to clicks, and a data
 * listener that keeps the dialog's count and visibility in step with the model.
 */
package solvato;

import java.awt.Rectangle;

public final class DownloadList extends StyledList
{
  private DownloadListModel model;
  private IPodUploadDialog owner;

  public DownloadList(IPodUploadDialog uploadDialog)
  {
    setBackground(AudioEngine2.LIST_BACKGROUND);
    this.model = new DownloadListModel(this);
    setModel(this.model);

    setCellRenderer(new DownloadCellRenderer(uploadDialog));
    addMouseListener(new ListCellMouseForwarder(this));
    this.model.addListDataListener(new DownloadListDataListener(this, uploadDialog));
    setDragEnabled(true);
  }

  public final int getCount()
  {
    return this.model.getSize();
  }

  /**
   * Repaints only the cell that holds the entry, and ignores an entry that is not in the model
   * because its index is below 0.
   */
  public final void repaintEntry(DownloadEntry entry)
  {
    int index = this.model.indexOfEntry(entry);
    if (index < 0) return;
    Rectangle cellBounds = getCellBounds(index, index);
    if (cellBounds != null)
      repaint(cellBounds);
  }

  public final DownloadEntry findEntry(long requestId) {
    return this.model.findEntry(requestId);
  }

  public final void removeEntry(DownloadEntry entry) {
    this.model.removeEntry(entry);
  }

  public final void clearEntries() {
    this.model.clearEntries();
  }

  public final void addEntry(DownloadEntry entry) {
    this.model.addEntry(entry);
  }
}
