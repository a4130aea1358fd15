package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Mouse clicks on a tables header component should change the column layout.
 * Therefore we need to loop through our columns and enable the user
 * to decide what columns should be visible and what column should keep hidden.
 * 
 *
 */
public abstract class ColumnVisibilityMenu extends MouseAdapter implements ActionListener {
    /**
     * Key for the client property storing the model column. (Don't confuse with
     * the view index.)
     */
    private static final String COLUMN_INDEX_KEY = "ColumnIndex";
    /**
     * Client property to store the JTable instance.
     */
    private static final String JTABLE_KEY = "JTable";
    /**
     * The columns cached at setup, used to restore hidden columns.
     */
    private TableColumn[] hiddenColumns;
    /**
     * The default column order.
     */
    private int[] columnOrder;
    /**
     * Client property key of the table's fixed column indexes.
     */
    private static String FIXED_COLUMNS_KEY = "FixedColumns";

    /**
     * Checks if an intex is part of the columns known to a table column model.
     * @param model the column model.
     * @param index the index to search for.
     * @return yes, if the index is found, otherwise no.
     */
    private static boolean containsModelIndex(final TableColumnModel model, final int index) {
         // Model indexes are compared, not view positions. A hidden column is absent from the
         // column model, so false means hidden.
         for (int i = 0; i < model.getColumnCount(); i++) {
             if (i < model.getColumnCount() && model.getColumn(i).getModelIndex() == index) {
    	         return true;
             }
         }
      return false;
    }
    

    @Override
    public void mouseReleased(final MouseEvent event) {
        // Only a right-button release opens the menu.
        if (!SwingUtilities.isRightMouseButton(event)) return;

        // This listener must be registered on a JTableHeader, or the cast throws.
        JTableHeader header = (JTableHeader) event.getComponent();
        // get the table
        JTable table = header.getTable();
        // find the table model
        TableModel model = table.getModel();
        TableColumnModel columnModel = table.getColumnModel();
        
        // get all entries which we should keep locked out
        int[] excludedIndexes = (int[]) table.getClientProperty(FIXED_COLUMNS_KEY);
        // we always exclude the first column
        if (excludedIndexes == null) {
        	 // Without the client property, only model column 0 is fixed. A supplied array must be
        	 // sorted ascending for the binarySearch below.
        	 excludedIndexes = new int[]{0};
        }
        // Build a simple JPopupMenu
        final JPopupMenu menu = new JPopupMenu();
        for (int i = 0; i < model.getColumnCount(); i++) {
            JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(model.getColumnName(i));

            boolean visible = containsModelIndex(columnModel, i);
            menuItem.setSelected(visible);
            
            // fixed columns can't be toggled
            menuItem.setEnabled(Arrays.binarySearch(excludedIndexes, i) < 0);
            // Every item carries its model index and table, so the one shared actionPerformed can
            // find its column.
            menuItem.putClientProperty(COLUMN_INDEX_KEY, i);
            menuItem.putClientProperty(JTABLE_KEY, table);
            
            menuItem.addActionListener(this);
            
            // This overrides the enabled state set just above, so every item ends up disabled.
            menuItem.setEnabled(false);

            menu.add(menuItem);
        }
        // Display the context menu and let the user decide which item
        // he wants to activate.
        menu.show(header, event.getX(), event.getY());
    }
    
    @Override
    public void actionPerformed(final ActionEvent event) {
        // Restore the order of all columns and
        // (un)hide selected columns.
        JMenuItem menuItem = (JMenuItem) event.getSource();
        // Get index and rewind the original order of all columns.
        Integer columnModelIndex = (Integer) menuItem.getClientProperty(ColumnVisibilityMenu.COLUMN_INDEX_KEY);
        JTable table = (JTable) menuItem.getClientProperty(ColumnVisibilityMenu.JTABLE_KEY);
         // Get the current column model.
        final TableColumnModel columnModel = table.getColumnModel();
        // A check box menu item toggles before it fires, so unselected here means the user just
        // unchecked it and the column gets hidden.
        if (menuItem.isSelected() == false) {
           for (int i = 0; i < columnModel.getColumnCount(); i++) {
               TableColumn column = columnModel.getColumn(i);
               if (column.getModelIndex() == columnModelIndex.intValue()) {
                   // The slot for the model index receives view position i. Both arrays are
                   // created only by setupColumns, which must have run first.
                   columnOrder[column.getModelIndex()] = i;
                   // Only one column has this model index. Removing it shifts later columns down,
                   // but the loop just ends without another match.
                   columnModel.removeColumn(column);
                   byte[] fixedIndexes = getFixedColumnIndexes();
                   byte[] newFixedIndexes = new byte[fixedIndexes.length + 1];
   				   System.arraycopy(fixedIndexes, 0, newFixedIndexes, 0, fixedIndexes.length);
                   // byteValue keeps the low 8 bits, so model indexes above 127 wrap to negative
                   // values.
                   newFixedIndexes[newFixedIndexes.length - 1] = new Integer(column.getModelIndex()).byteValue();
                   Arrays.sort(newFixedIndexes);
	           }
           }
        } else {
            // show the column
            final TableColumn column = this.hiddenColumns[columnModelIndex.intValue()];
            // addColumn appends at the last view position, which is why the move below starts from
            // count - 1.
            table.addColumn(column);
            final int index = this.columnOrder[column.getModelIndex()];
            // A stored 0 leaves the column at the end instead of moving it.
            if (index != 0) {
               table.moveColumn(columnModel.getColumnCount() - 1, this.columnOrder[column.getModelIndex()]);
            }
            byte[] fixedIndexes = getFixedColumnIndexes();
            // The index must occur exactly once. If it is missing, the loop writes past the end;
            // if the source array is empty, the length is -1 and this throws.
            byte[] newFixedIndexes = new byte[fixedIndexes.length - 1];
   		
            int index2 = 0;
            for (int i = 0; i < fixedIndexes.length; ++i) {
            	// The byte is sign-extended before comparison, so values stored for indexes above
            	// 127 never match.
            	if (fixedIndexes[i] != column.getModelIndex()) {
            		newFixedIndexes[index2++] = fixedIndexes[i];
            	}
            }
        }
    }

    /**
     * Subclasses supply these model indexes as bytes, limiting them to the byte range.
     */
    public abstract byte[] getFixedColumnIndexes();
    
    
    /**
     * Sets up the columns storing the correct properties and removing them from
     * the model.
     */
    private void setupColumns(final JTable table) {
        // get the table column model
        TableColumnModel columnModel = table.getColumnModel();
        // the array storing the single columns
        this.hiddenColumns = new TableColumn[columnModel.getColumnCount()];
        // get space for the columns to know the order
        this.columnOrder = new int[columnModel.getColumnCount()];
        // loop them and cache the columns to restore them and enable the users view
        // layout
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            // Columns are cached in their view order at setup time.
            hiddenColumns[i] = columnModel.getColumn(i);
        }
        // add listener
        table.getTableHeader().addMouseListener(this);

        // fetch those columns to hide initially
        byte[] fixedIndexes = getFixedColumnIndexes();

        // hide the columns initially
        ColumnVisibilityMenu.hideColumnsByIndex(columnModel, fixedIndexes);
    }
	
  /**
   * Removes the listener from the table header.
   * 
   * @param table the table in charge.
   */
  private void removeHeaderListener(final JTable table) {
      // remove popup listener
      table.getTableHeader().removeMouseListener(this);
   }

  
  /**
   * Removes the columns for the given index array and keeps them hidden (until
   * the user unhides and moves them again).
   * 
   * @param columnModel
   *            our columns.
   * @param modelIndex
   *            valid column model indexes in their order in the model.
   */
  private static void hideColumnsByIndex(final TableColumnModel columnModel, final byte[] modelIndex) {
      // An empty array returns early. A null array throws.
      if (modelIndex.length <= 0) return;
      // sort them
      Arrays.sort(modelIndex);
      // Slots for indexes that no column matches stay null.
      final TableColumn[] columns = new TableColumn[modelIndex.length];
       // get the columns
      int pos = 0;
      for (int i = 0; i < columnModel.getColumnCount(); i++) {
       // check whether this is the column to hide
          TableColumn column = columnModel.getColumn(i);
          // Only modelIndex[pos] is compared, which is why the sort above is needed. A requested
          // column whose view position precedes a smaller requested index is never matched.
          if (column.getModelIndex() == modelIndex[pos]) {
              columns[pos++] = column;
              // Stopping here keeps pos from reading past the array.
              if (pos >= modelIndex.length) break;
          }
      }
      // remove these columns
      for (int i = 0; i < columns.length; i++) {
    	  // Columns are removed only after the scan, because removing during it would shift view
    	  // positions mid-loop.
    	  columnModel.removeColumn(columns[i]);
      }
    }

  public abstract void refresh();
  
}
