package solvato;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.PatternFilter;

/**
 * Accepts a row when the toString value of any tested cell contains a match of the pattern. Which
 * cells are tested depends on enableTableColumns.
 */
public final class RowPatternFilter extends PatternFilter {

    /**
     * Set only by the int constructor. After the other two constructors it is null.
     */
    private int[] columns;

    private boolean reverseMatch;
	
	private Logger logger = Logger.getLogger(getClass().getName());

    public RowPatternFilter() {
        super();
    }
    
    public RowPatternFilter(JXTable table) {
    	// Table-column mode reads its column list from this table, so that mode needs this
    	// constructor.
    	this.table = table;
    }

    /** Specify the columns to be tested by matchesSelectedColumns.
     * @param columnNumbers the column indices to test
     */
    private RowPatternFilter(final int ... columnNumbers) {
        // Copies the indices, so later changes to the caller's array do not change which columns
        // are tested. With no indices nothing is tested and matchesSelectedColumns returns false.
        columns = new int[columnNumbers.length];
        System.arraycopy(columnNumbers, 0, columns, 0, columnNumbers.length);
    }


    private boolean useTableColumns = false;
    private boolean isUseTableColumns() {
		return useTableColumns;
	}
	
	// Table-column mode is enabled only when the argument is true.
	public final void enableTableColumns(boolean useTableColumns) {
		this.useTableColumns = useTableColumns;
	}
	
    private JXTable table;

    private List columnList;

    /**
     * Tests whether the string representation of any tested cell value in
     * the given row contains a match of the pattern.
     *
     *  @param index  within the view of the associated JTable
     *  @return boolean true if the toString value of a cell value
     *  matches the regular expression pattern.
     */
    @Override
    public final boolean test(final int index) {
    		
        // Without a pattern, or when the filter's column is untestable, the row is rejected before
        // any cell is read.
        if ( (pattern == null) || !adapter.isTestable(getColumnIndex())) {
            return false;
        }
        
    	if (!useTableColumns) {

            for (int modelColumn = 0, columnCount = adapter.getColumnCount();
                    modelColumn < columnCount; modelColumn++) {
            	
                final Object value = getInputValue(index, modelColumn);

                if (value != null) {
                	
                    final String candidate = value.toString();
                    
                    // find() accepts a match anywhere in the text, so an unanchored pattern
                    // matches substrings.
                    if (pattern.matcher(candidate).find()) {
                    	
                        return true;
                    }
                }
            }
            
            return false;
    	}
    	
		// useTableColumns is true here, so false is passed and hidden columns are left out. Each
		// column is read by its model index.
		List visibleColumns = table.getColumns(!useTableColumns);

        for (Iterator iter = visibleColumns.iterator(); iter.hasNext();) {
            TableColumn column = (TableColumn)iter.next();
            final Object value = getInputValue(index, column.getModelIndex());

            if (value != null) {
            	
                final String candidate = value.toString();
                
                if (pattern.matcher(candidate).find()) {
                	
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * @param index row index within the view
     * @return true if any tested cell value in the row matches the pattern
     */
    private boolean matchesAnyColumn(final int index) {

        if (pattern == null) {
            return false;
        }

        if (!adapter.isTestable(getColumnIndex())) {
            return false;
        }

        if (!isUseTableColumns()) {
            for (int modelColumn = 0, columnCount = adapter.getColumnCount();
                    modelColumn < columnCount; modelColumn++) {
                final Object value = getInputValue(index, modelColumn);
                if ((value != null) && pattern.matcher(value.toString()).find()) {
                    return true;
                }
            }
            return false;
        }
        
        List visibleColumns = table.getColumns(!useTableColumns);

        for (Iterator iter = visibleColumns.iterator(); iter.hasNext();) {
            TableColumn column = (TableColumn)iter.next();
            final Object value = getInputValue(index, column.getModelIndex());
            if ((value != null) && pattern.matcher(value.toString()).find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param index row index within the view
     * @return true if a value of the selected columns matches the pattern
     */
    private boolean matchesSelectedColumns(final int index) {
        // The first untestable column ends the search with false, even if a later column would
        // match. pattern must be non-null here because this method does not check it.
        for (int viewColumn : columns) {
            if (!adapter.isTestable(viewColumn)) {
            	logger.warning("column " + viewColumn + " not testable");
                return false;
            }
            Object value = getInputValue(index, viewColumn);
            if ((value != null) && pattern.matcher(value.toString()).find()) {
                return true;
            }
        }
        return false;
    }
    
}
