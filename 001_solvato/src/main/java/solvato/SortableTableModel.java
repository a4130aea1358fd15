package solvato;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Presents the wrapped model's rows in sorted order. View row i maps to model row
 * sortedRows[i].row. Both row caches are built lazily and dropped by invalidateRows.
 */
public final class SortableTableModel extends AbstractTableModel
{
  protected TableModel model;
  private static int DESCENDING = -1;

  private static int UNSORTED = 0;

  private static int ASCENDING = 1;

  /**
   * Sentinel for unsorted columns, compared by identity. Its UNSORTED direction makes
   * getSortDirection return 0.
   */
  private static SortKey NO_SORT_KEY = new SortKey(-1, UNSORTED);

  private static Comparator COMPARABLE_COMPARATOR = new ComparableComparator();

  private static Comparator STRING_COMPARATOR = new ToStringComparator();
  private SortableRow[] sortedRows;
  int[] modelToView;
  private JTableHeader tableHeader;
  private MouseListener headerListener;
  private TableModelListener modelListener;
  private Map comparators = new HashMap();

  /**
   * Order is priority: earlier keys decide first, and later ones only break ties.
   */
  List sortKeys = new ArrayList();

  public SortableTableModel()
  {
    this.headerListener = new HeaderClickListener(this);
    this.modelListener = new TableChangeListener(this, (byte) 0);
  }

  private SortableTableModel(TableModel paramTableModel)
  {
    this();
    setModel(paramTableModel);
  }

  private SortableTableModel(TableModel paramTableModel, JTableHeader paramJTableHeader)
  {
    this();

    setTableHeader(paramJTableHeader);
    setModel(paramTableModel);
  }

  final void invalidateRows()
  {
    this.sortedRows = null;
    this.modelToView = null;
  }

  private TableModel getModel()
  {
    return this.model;
  }

  private void setModel(TableModel paramTableModel)
  {
    // The listener moves from the old model to the new one, so only the current model reports
    // changes.
    if (this.model != null) {
      this.model.removeTableModelListener(this.modelListener);
    }

    this.model = paramTableModel;

    if (this.model != null) {
      this.model.addTableModelListener(this.modelListener);
    }
    invalidateRows();

    fireTableStructureChanged();
  }

  private JTableHeader getTableHeader()
  {
    return this.tableHeader;
  }

  private void setTableHeader(JTableHeader paramJTableHeader)
  {
    // Unwrap the indicator renderer on the old header so repeated calls do not stack wrappers.
    if (this.tableHeader != null) {
      this.tableHeader.removeMouseListener(this.headerListener);
      TableCellRenderer localTableCellRenderer = this.tableHeader.getDefaultRenderer();

      if ((localTableCellRenderer instanceof SortIndicatorRenderer)) {
        this.tableHeader.setDefaultRenderer(((SortIndicatorRenderer)localTableCellRenderer).delegate);
      }
    }

    this.tableHeader = paramJTableHeader;

    if (this.tableHeader != null) {
      this.tableHeader.addMouseListener(this.headerListener);

      this.tableHeader.setDefaultRenderer(new SortIndicatorRenderer(this, this.tableHeader.getDefaultRenderer()));
    }
  }

  public final boolean hasSortKeys()
  {
    boolean result = false;

    if (this.sortKeys.size() != 0) {
      result = true;
    }
    return result;
  }

  private SortKey findSortKey(int paramInt)
  {
    for (int i = 0; i < this.sortKeys.size(); i++)
    {
      SortKey localSortKey = (SortKey)this.sortKeys.get(i);

      if (localSortKey.column == paramInt) {
        return localSortKey;
      }
    }
    return NO_SORT_KEY;
  }

  public final int getSortDirection(int paramInt)
  {
    SortKey localSortKey = findSortKey(paramInt);

    return localSortKey.direction;
  }

  final void updateView()
  {
    invalidateRows();
    fireTableDataChanged();

    if (this.tableHeader != null)
      this.tableHeader.repaint();
  }

  public final void setSortDirection(int paramInt1, int paramInt2)
  {
    SortKey localSortKey = findSortKey(paramInt1);

    // Removing and re-adding moves the column to the lowest priority. UNSORTED only removes it.
    if (localSortKey != NO_SORT_KEY) {
      this.sortKeys.remove(localSortKey);
    }

    if (paramInt2 != UNSORTED) {
      this.sortKeys.add(new SortKey(paramInt1, paramInt2));
    }
    updateView();
  }

  protected final Icon getSortIcon(int paramInt1, int paramInt2)
  {
    SortKey localSortKey = findSortKey(paramInt1);

    if (localSortKey == NO_SORT_KEY) {
      return null;
    }

    // Unsorted columns get no icon. The arrow is a square as wide as the given size.
    return new ArrowIcon(localSortKey.direction == DESCENDING ? 2 : 0, new Dimension(paramInt2, paramInt2), Color.black);
  }

  private void clearSortKeys()
  {
    this.sortKeys.clear();
    updateView();
  }

  private void setComparator(Class paramClass, Comparator paramComparator)
  {
    if (paramComparator == null) {
      this.comparators.remove(paramClass);
    } else
      this.comparators.put(paramClass, paramComparator);
  }

  /**
   * Lookup uses the exact column class, so a comparator registered for a superclass is not found.
   */
  protected final Comparator getComparator(int paramInt)
  {
    Class localClass = this.model.getColumnClass(paramInt);
    Comparator localComparator = (Comparator)this.comparators.get(localClass);

    if (localComparator != null) {
      return localComparator;
    }
    if (Comparable.class.isAssignableFrom(localClass)) {
      return COMPARABLE_COMPARATOR;
    }
    return STRING_COMPARATOR;
  }

  final SortableRow[] getSortedRows()
  {
    if (this.sortedRows == null) {
      int i = this.model.getRowCount();
      this.sortedRows = new SortableRow[i];

      for (int j = 0; j < i; j++) {
        this.sortedRows[j] = new SortableRow(this, j);
      }
      // Without keys, rows stay in model order. Arrays.sort on objects is stable, so ties also
      // keep model order.
      if (hasSortKeys())
        Arrays.sort(this.sortedRows);
    }
    return this.sortedRows;
  }

  final int getModelRow(int paramInt)
  {
    return getSortedRows()[paramInt].row;
  }

  /**
   * Inverse of the view-to-model mapping: model rows [2,0,1] in view order give modelToView
   * [1,2,0].
   */
  private int[] getModelToView()
  {
    if (this.modelToView == null) {
      int i = getSortedRows().length;
      this.modelToView = new int[i];

      for (int j = 0; j < i; j++) {
        this.modelToView[getModelRow(j)] = j;
      }
    }
    return this.modelToView;
  }

  /**
   * Counts are read live from the model, while the row mapping stays cached until it is
   * invalidated.
   */
  public final int getRowCount()
  {
    if (this.model == null) {
      return 0;
    }
    return this.model.getRowCount();
  }

  public final int getColumnCount()
  {
    if (this.model == null) {
      return 0;
    }
    return this.model.getColumnCount();
  }

  public final String getColumnName(int paramInt)
  {
    return this.model.getColumnName(paramInt);
  }

  public final Class getColumnClass(int paramInt)
  {
    return this.model.getColumnClass(paramInt);
  }

  public final boolean isCellEditable(int paramInt1, int paramInt2)
  {
    return this.model.isCellEditable(getModelRow(paramInt1), paramInt2);
  }

  public final Object getValueAt(int paramInt1, int paramInt2)
  {
    return this.model.getValueAt(getModelRow(paramInt1), paramInt2);
  }

  public final void setValueAt(Object paramObject, int paramInt1, int paramInt2)
  {
    this.model.setValueAt(paramObject, getModelRow(paramInt1), paramInt2);
  }
}
