/*
 * Wraps a model row index so Arrays.sort can order rows: compareTo walks the model's sort keys in
 * priority order and returns the first non-zero result, negated for a descending key, or 0 when
 * every key ties.
 */
package solvato;

import java.util.Comparator;
import java.util.Iterator;

final class SortableRow
  implements Comparable
{
  int row;
  private SortableTableModel model;

  public SortableRow(SortableTableModel model, int row)
  {
    this.model = model;
    this.row = row;
  }

  public final int compareTo(Object other)
  {
    int thisRow = this.row;
    int otherRow = ((SortableRow)other).row;

    Iterator keys = this.model.sortKeys.iterator();
    while (keys.hasNext()) {
      SortKey key = (SortKey)keys.next();

      int column = key.column;
      Object value1 = this.model.model.getValueAt(thisRow, column);
      Object value2 = this.model.model.getValueAt(otherRow, column);

      int order;
      // Nulls sort first: null against "a" gives -1 before the key's direction is applied, and two
      // nulls tie.
      if ((value1 == null) && (value2 == null))
        order = 0;
      else if (value1 == null)
        order = -1;
      else if (value2 == null) {
        order = 1;
      }
      else
      {
        Comparator comparator = this.model.getComparator(column);

        order = comparator.compare(value1, value2);
      }

      if (order != 0) {
        return key.direction == -1 ? -order : order;
      }
    }

    return 0;
  }
}
