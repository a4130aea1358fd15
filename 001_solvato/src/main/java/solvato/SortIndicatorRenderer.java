package solvato;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class SortIndicatorRenderer
  implements TableCellRenderer
{
  TableCellRenderer delegate;
  private SortableTableModel model;

  public SortIndicatorRenderer(SortableTableModel paramSortableTableModel, TableCellRenderer paramTableCellRenderer)
  {
    this.model = paramSortableTableModel;
    this.delegate = paramTableCellRenderer;
  }

  public final Component getTableCellRendererComponent(JTable paramJTable, Object paramObject, boolean paramBoolean1, boolean paramBoolean2, int paramInt1, int paramInt2)
  {
    Component localComponent = this.delegate.getTableCellRendererComponent(paramJTable, paramObject, paramBoolean1, paramBoolean2, paramInt1, paramInt2);

    // Only JLabel renderers get the arrow. Other components pass through unchanged.
    if ((localComponent instanceof JLabel))
    {
      JLabel localJLabel = (JLabel)localComponent;
      // Text sits left of the icon. The icon is set on every call, null when unsorted, so a reused
      // label loses a stale arrow.
      localJLabel.setHorizontalTextPosition(2);
      // Sort keys use model indices, so the view column is converted first.
      int i = paramJTable.convertColumnIndexToModel(paramInt2);

      localJLabel.setIcon(this.model.getSortIcon(i, localJLabel.getFont().getSize()));
    }
    return localComponent;
  }
}
