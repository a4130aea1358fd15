package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class HeaderClickListener extends MouseAdapter
{
  private SortableTableModel model;

  HeaderClickListener(SortableTableModel paramSortableTableModel)
  {
    this.model = paramSortableTableModel;
  }

  public final void mouseClicked(MouseEvent paramMouseEvent)
  {
    JTableHeader localJTableHeader = (JTableHeader)paramMouseEvent.getSource();

    TableColumnModel localTableColumnModel = localJTableHeader.getColumnModel();

    int i = localTableColumnModel.getColumnIndexAtX(paramMouseEvent.getX());

    int j = (i == -1) ? -1 : localTableColumnModel.getColumn(i).getModelIndex();

    if (j == -1) {
      return;
    }
    // The direction is read before any clearing, so each click steps on from the column's previous
    // state.
    int k = this.model.getSortDirection(j);

    // Without Control, other columns' keys are dropped. With Control, the column is added to the
    // sort.
    if (!paramMouseEvent.isControlDown())
    {
      this.model.sortKeys.clear();
      this.model.updateView();
    }

    // Steps unsorted, ascending, descending in turn, and Shift reverses. The +4 keeps %
    // non-negative: k=2 gives 6%3-1=-1.
    k += (paramMouseEvent.isShiftDown() ? -1 : 1);

    // wrap the direction into the range -1..1
    k = (k + 4) % 3 - 1;
    this.model.setSortDirection(j, k);
  }
}
