/*
 * Header renderer that lets a delegate build each cell and, when the result is a JLabel, adds an
 * icon after the text showing the model's sort direction for that column.
 */
package solvato;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

final class SortIndicatorRenderer
  implements TableCellRenderer
{
  TableCellRenderer delegate;
  private SortableTableModel model;

  public SortIndicatorRenderer(SortableTableModel model, TableCellRenderer delegate)
  {
    this.model = model;
    this.delegate = delegate;
  }

  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    Component component = this.delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    if ((component instanceof JLabel))
    {
      JLabel label = (JLabel)component;
      label.setHorizontalTextPosition(SwingConstants.LEFT);
      // The renderer's column is a view index; converting it keeps the arrow with its column after
      // columns are dragged.
      int modelColumn = table.convertColumnIndexToModel(column);

      // getSortIcon returns null for unsorted columns, which clears any icon the label already
      // had.
      label.setIcon(this.model.getSortIcon(modelColumn, label.getFont().getSize()));
    }
    return component;
  }
}
