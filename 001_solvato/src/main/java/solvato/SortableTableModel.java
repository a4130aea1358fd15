/*
 * Presents the rows of a wrapped TableModel in the order given by sortKeys, earliest key first.
 * Header clicks and setSortDirection edit the keys and call updateView, which drops the cached
 * sortedRows and modelToView arrays and fires a data change so the table reloads. getSortedRows
 * rebuilds the order lazily on the next access, and every cell read, write and editability check
 * maps its view row to a model row through it. setModel moves a TableChangeListener onto the
 * wrapped model; setTableHeader attaches the click listener and wraps the header renderer in a
 * SortIndicatorRenderer.
 */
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

public final class SortableTableModel extends AbstractTableModel
{
  protected TableModel model;
  private static int DESCENDING = -1;

  private static int UNSORTED = 0;

  private static int ASCENDING = 1;

  /**
   * Returned by findSortKey when a column has no key; callers test for it by reference, and its
   * direction 0 makes getSortDirection report unsorted.
   */
  private static SortKey NO_SORT_KEY = new SortKey(-1, UNSORTED);

  private static Comparator COMPARABLE_COMPARATOR = new ComparableComparator();

  private static Comparator STRING_COMPARATOR = new ToStringComparator();
  /**
   * Null until first needed after an invalidation; position is the view row and each entry holds
   * its model row.
   */
  private SortableRow[] sortedRows;
  /**
   * Inverse of sortedRows, also lazy: index is a model row, value the view row showing it.
   */
  int[] modelToView;
  private JTableHeader tableHeader;
  private MouseListener headerListener;
  private TableModelListener modelListener;
  private Map comparators = new HashMap();

  /**
   * The first key decides and later keys only break ties; a column has at most one key because
   * setSortDirection removes its old one before adding.
   */
  List sortKeys = new ArrayList();

  public SortableTableModel()
  {
    this.headerListener = new HeaderClickListener(this);
    this.modelListener = new TableChangeListener(this, (byte) 0);
  }

  private SortableTableModel(TableModel tableModel)
  {
    this();
    setModel(tableModel);
  }

  private SortableTableModel(TableModel tableModel, JTableHeader tableHeader)
  {
    this();

    setTableHeader(tableHeader);
    setModel(tableModel);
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

  private void setModel(TableModel tableModel)
  {
    // Moving the listener means events from a replaced model stop reaching this wrapper.
    if (this.model != null) {
      this.model.removeTableModelListener(this.modelListener);
    }

    this.model = tableModel;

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

  private void setTableHeader(JTableHeader tableHeader)
  {
    if (this.tableHeader != null) {
      this.tableHeader.removeMouseListener(this.headerListener);
      TableCellRenderer renderer = this.tableHeader.getDefaultRenderer();

      // Restores the old header's own renderer when it was wrapped here, leaving any other
      // renderer as it is.
      if ((renderer instanceof SortIndicatorRenderer)) {
        this.tableHeader.setDefaultRenderer(((SortIndicatorRenderer)renderer).delegate);
      }
    }

    this.tableHeader = tableHeader;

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

  private SortKey findSortKey(int column)
  {
    for (int i = 0; i < this.sortKeys.size(); i++)
    {
      SortKey key = (SortKey)this.sortKeys.get(i);

      if (key.column == column) {
        return key;
      }
    }
    return NO_SORT_KEY;
  }

  public final int getSortDirection(int column)
  {
    SortKey key = findSortKey(column);

    return key.direction;
  }

  final void updateView()
  {
    invalidateRows();
    fireTableDataChanged();

    if (this.tableHeader != null)
      this.tableHeader.repaint();
  }

  public final void setSortDirection(int column, int direction)
  {
    SortKey key = findSortKey(column);

    if (key != NO_SORT_KEY) {
      this.sortKeys.remove(key);
    }

    // Direction 0 just removes the key; setting a sorted column again moves its key to the end,
    // making it the lowest priority.
    if (direction != UNSORTED) {
      this.sortKeys.add(new SortKey(column, direction));
    }
    updateView();
  }

  protected final Icon getSortIcon(int column, int size)
  {
    SortKey key = findSortKey(column);

    if (key == NO_SORT_KEY) {
      return null;
    }

    // Descending keys pass 2 and all others 0 as ArrowIcon's first argument, along with a
    // size-by-size Dimension and black.
    return new ArrowIcon(key.direction == DESCENDING ? 2 : 0, new Dimension(size, size), Color.black);
  }

  private void clearSortKeys()
  {
    this.sortKeys.clear();
    updateView();
  }

  private void setComparator(Class type, Comparator comparator)
  {
    if (comparator == null) {
      this.comparators.remove(type);
    } else
      this.comparators.put(type, comparator);
  }

  /**
   * Lookup order: a comparator registered for the column's exact class, then compareTo if that
   * class is Comparable, else toString order; e.g. an unregistered Integer column uses compareTo.
   */
  protected final Comparator getComparator(int column)
  {
    Class type = this.model.getColumnClass(column);
    Comparator comparator = (Comparator)this.comparators.get(type);

    if (comparator != null) {
      return comparator;
    }
    if (Comparable.class.isAssignableFrom(type)) {
      return COMPARABLE_COMPARATOR;
    }
    return STRING_COMPARATOR;
  }

  final SortableRow[] getSortedRows()
  {
    if (this.sortedRows == null) {
      int rowCount = this.model.getRowCount();
      this.sortedRows = new SortableRow[rowCount];

      for (int row = 0; row < rowCount; row++) {
        this.sortedRows[row] = new SortableRow(this, row);
      }
      // With no keys the rows keep model order and sorting is skipped.
      if (hasSortKeys())
        Arrays.sort(this.sortedRows);
    }
    return this.sortedRows;
  }

  final int getModelRow(int viewRow)
  {
    return getSortedRows()[viewRow].row;
  }

  private int[] getModelToView()
  {
    if (this.modelToView == null) {
      int rowCount = getSortedRows().length;
      this.modelToView = new int[rowCount];

      for (int viewRow = 0; viewRow < rowCount; viewRow++) {
        // Each view row fills its model row's slot: view order [2, 0, 1] gives modelToView [1, 2,
        // 0].
        this.modelToView[getModelRow(viewRow)] = viewRow;
      }
    }
    return this.modelToView;
  }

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

  public final String getColumnName(int column)
  {
    return this.model.getColumnName(column);
  }

  public final Class getColumnClass(int column)
  {
    return this.model.getColumnClass(column);
  }

  public final boolean isCellEditable(int row, int column)
  {
    // Each row argument is a view index mapped through getSortedRows; columns pass through
    // unchanged.
    return this.model.isCellEditable(getModelRow(row), column);
  }

  public final Object getValueAt(int row, int column)
  {
    return this.model.getValueAt(getModelRow(row), column);
  }

  public final void setValueAt(Object value, int row, int column)
  {
    this.model.setValueAt(value, getModelRow(row), column);
  }
}
