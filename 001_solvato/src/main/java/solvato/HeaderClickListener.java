/*
 * Turns a click on a table header into a sort change on the shared SortableTableModel, stepping
 * the clicked column through unsorted, ascending and descending; unless Ctrl is held, every other
 * sort key is dropped first.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class HeaderClickListener extends MouseAdapter
{
  private SortableTableModel model;

  HeaderClickListener(SortableTableModel model)
  {
    this.model = model;
  }

  public final void mouseClicked(MouseEvent event)
  {
    JTableHeader header = (JTableHeader)event.getSource();

    TableColumnModel columnModel = header.getColumnModel();

    int viewColumn = columnModel.getColumnIndexAtX(event.getX());

    int column = (viewColumn == -1) ? -1 : columnModel.getColumn(viewColumn).getModelIndex();

    if (column == -1) {
      return;
    }
    // Read before the clear below, so the step starts from the column's old direction even though
    // its key is then removed.
    int direction = this.model.getSortDirection(column);

    if (!event.isControlDown())
    {
      this.model.sortKeys.clear();
      this.model.updateView();
    }

    // Shift steps backwards; e.g. ascending 1 plus 1 is 2, which the wrap turns into (2 + 4) % 3 -
    // 1 = -1, descending.
    direction += (event.isShiftDown() ? -1 : 1);

    // wrap the direction into the range -1..1
    direction = (direction + 4) % 3 - 1;
    this.model.setSortDirection(column, direction);
  }
}
