package solvato;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.ComponentAdapter;
import org.jdesktop.swingx.decorator.HighlightPredicate;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * Marks a cell when any column of its row contains a match of the pattern. The outcome is cached
 * per row.
 */
public final class PatternHighlighter implements HighlightPredicate {

    /**
     * Indicates to apply highlighting on any column.
     */
    private static int ANY_COLUMN = -1;
    
    /**
     * Indicates to apply highlighting on columns currently visible below column control.
     */
    private static int VISIBLE_COLUMNS = -2;
    
    private int columnIndex;
    
    /**
     * With ANY_COLUMN, matchesRow also tests hidden columns. Any other value tests only visible
     * columns.
     */
    private int columnScope;

    private Pattern pattern;
	
	private Logger logger = Logger.getLogger(getClass().getName());

    private int matchOffset;

	/**
	 * Instantiates a PatternHighlighter to highlight a row according to the
	 * regular expression <code>pattern</code>.
	 * 
     * @param pattern the regular expression pattern to use.
     * @param columnScope a column scope value: ANY_COLUMN or VISIBLE_COLUMNS.
     */
    private PatternHighlighter(Pattern pattern, int columnScope) {
        this(pattern, columnScope, ANY_COLUMN);
    }
    
	/**
	 * Instantiates a PatternHighlighter to highlight a row according to the
	 * regular expression <code>pattern</code> if this text is matched in any
	 * visible column of the table. The given column scope is not evaluated.
	 * 
     * @param pattern the regular expression pattern to use.
     * @param columnScope not evaluated.
     * @param table JXTable to which to apply pattern matching.
     */
    public PatternHighlighter(Pattern pattern, int columnScope, JXTable table) {
        // The public constructor always selects visible columns, so matchesRow reads its columns
        // from this table.
        this(pattern, VISIBLE_COLUMNS, ANY_COLUMN);
        this.table = table;
        if (table != null) {
            table.getModel().addTableModelListener(new TableModelListener() {
                public void tableChanged(TableModelEvent e) {
                    lastRow = -1;
                }
            });
        }
    }    

    /**
	 * Instantiates a PatternHighlighter to highlight a row according to the
	 * regular expression <code>pattern</code>. The column index is always
	 * set to ANY_COLUMN.
	 * 
     * @param pattern the regular expression pattern to use.
     * @param columnScope a column scope value: ANY_COLUMN or VISIBLE_COLUMNS.
     * @param columnIndex not evaluated.
     */
    private PatternHighlighter(Pattern pattern, int columnScope, int columnIndex) {
        this.pattern = pattern;
        this.columnScope = columnScope;
        // The column index is fixed to ANY_COLUMN (-1) whatever value is passed.
        this.columnIndex = -1;
    }    
    
    private JXTable table;
    
    
    /**
     * Together with lastRow this holds the outcome for the last row tested. A lastRow of -1 means
     * no row has been tested yet.
     */
    private boolean matched = false;
    
    private int lastRow = -1;
    
    @Override
    public final boolean isHighlighted(Component renderer, ComponentAdapter adapter) {
        
    	boolean columnMatches = false;
    	
    	if (pattern != null) {

	    	// The view column is converted to a model index before it is compared with columnIndex
	    	// or used for the column lookup.
	    	int columnIndex = adapter.viewToModel(adapter.column);

    		// VISIBLE_COLUMNS needs a table; without one the cell is left unhighlighted. A
    		// non-negative index limits highlighting to that model column, and any other value
    		// allows every column.
    		if (this.columnIndex == VISIBLE_COLUMNS) {
    			if (table != null) {
    				TableColumnExt columnExt = table.getColumnExt(columnIndex);
    		    	columnMatches = (columnExt != null) && columnExt.isVisible();
    			} else {
    				logger.warning("can not highlight visible columns because no table definied!");
    			}
    		} else if (this.columnIndex >= 0) {
            	columnMatches = (this.columnIndex == columnIndex);
    		} else {
    			columnMatches = true;
    		}
    	}
    	
        if (columnMatches)
        	return matchesRow(adapter);
        else
        	return false;
    }

    /**
     * Tests the cells of the adapter's row, caching the result per row.
     * 
     * @param adapter the component adapter
     */
    private boolean matchesRow(ComponentAdapter adapter) {
		if (!adapter.isTestable(adapter.column) ) {
			return false;
		}
		
		// Further cells of the same row reuse the stored outcome instead of scanning the row
		// again. It is recomputed when the row index changes, the table data changes or a new
		// pattern is set.
		if (lastRow == adapter.row) {
			return matched;
		}
				
		lastRow = adapter.row;
		
		List columns = table.getColumns(columnScope == ANY_COLUMN);
		
		for (Iterator iter = columns.iterator(); iter.hasNext();) {
		
            TableColumn column = (TableColumn)iter.next();
		
            // Cells are read by model index, so the outcome does not depend on the column order in
            // the view.
            Object filteredValue = adapter.getFilteredValueAt(lastRow, column.getModelIndex());
 
            // A null cell counts as no match, and the scan goes on with the next column.
            if (filteredValue == null) {
            	matched = false;
            	continue;
            }
            
            matched = pattern.matcher(filteredValue.toString()).find();
        
            if (matched)
            	return matched;
 		}

        // Reached only when no column matched. If at least one column was scanned, this is false.
        return matched;
    }

    
    /**
     * @param adapter the component adapter
     * @return true if the adapter's column is to be tested
     */
    private boolean matchesColumn(ComponentAdapter adapter) {
        if (pattern == null) {
        	return false;
        }
    	int columnIndex = adapter.viewToModel(adapter.column);
    	if (this.columnIndex == VISIBLE_COLUMNS) {
    		if (table == null) {
    			logger.warning("can not highlight visible columns because no table definied!");
    			return false;
    		}
    		TableColumnExt columnExt = table.getColumnExt(columnIndex);
        	return (columnExt != null) && columnExt.isVisible();
    	}
    	if (this.columnIndex >= 0)
        	return this.columnIndex == columnIndex;
    	return true;
    }    
    

    /**
     * Returns the columnIndex to which this highlighter is applied.
     * 
     * @return the index of the column.
     */
    private int getColumnIndex() {
        return columnIndex;
    }    


        
    /**
     * Returns the pattern in use.
     * 
     * @return the pattern of this highlighter
     */
    private Pattern getPattern() {
        return pattern;
    }
    
    /**
     * Returns the columnScope, the scope of columns to be tested for the pattern.
     * 
     * @return the columnScope, the scope of columns to be tested or the pattern.
     */
    private int getColumnScope() {
        return columnScope;
    }

    /**
     * Configures this highlighter with the new pattern.
     * 
     * @param pattern the new pattern to use
     */
    public final void setPattern(Pattern pattern) {
        // The row cache is reset here, so the next tested row is scanned again.
        this.pattern = pattern;
        lastRow = -1;
    }
	
}
