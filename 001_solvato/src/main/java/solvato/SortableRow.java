package solvato;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Orders model rows by each sort key in priority order. Nulls come first ascending and last
 * descending.
 */
final class SortableRow
  implements Comparable
{
  int row;
  private SortableTableModel model;

  public SortableRow(SortableTableModel paramSortableTableModel, int paramInt)
  {
    this.model = paramSortableTableModel;
    this.row = paramInt;
  }

  public final int compareTo(Object paramObject)
  {
    int i = this.row;
    int j = ((SortableRow)paramObject).row;

    Iterator localIterator = this.model.sortKeys.iterator();
    while (localIterator.hasNext()) {
      SortKey localSortKey = (SortKey)localIterator.next();

      int k = localSortKey.column;
      // Indices are model rows, read from the wrapped model rather than the view.
      Object localObject1 = this.model.model.getValueAt(i, k);
      Object localObject2 = this.model.model.getValueAt(j, k);

      int m;
      if ((localObject1 == null) && (localObject2 == null))
        m = 0;
      else if (localObject1 == null)
        m = -1;
      else if (localObject2 == null) {
        m = 1;
      }
      else
      {
        Comparator localComparator = this.model.getComparator(k);

        m = localComparator.compare(localObject1, localObject2);
      }

      if (m != 0) {
        return localSortKey.direction == -1 ? -m : m;
      }
    }

    // All keys are equal, so the stable sort keeps the original order.
    return 0;
  }
}
