/*
 * Edits a table cell's star rating through one shared StarRatingPanel: the cell's Integer value is
 * loaded into the panel, and the panel's rating is returned as the new value. shouldSelectCell
 * makes the panel editable, and stopping or cancelling makes it read-only again, so the panel's
 * mouse handler changes the rating only during an edit.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Java class for rating treatment in tables.
 */
public final class StarRatingCellEditor extends AbstractCellEditor implements TableCellEditor {

    /**
     * A panel containing 5 stars.
     */
    private StarRatingPanel editor;
    
    /**
     * The threshold amount determining how often the user should click a
     * star to start the editing process.
     */
    private int clickThreshold = 2;
    
    public StarRatingCellEditor() {
        super();
        this.editor = new StarRatingPanel(true);
        this.editor.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, AudioEngine2.SELECTION_BORDER_COLOR));
        this.editor.setBackground(Color.white);
    }

    @Override
    public final Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column) {
        // The value must be an Integer; null or any other type throws here instead of falling back
        // to zero.
        int rating = ((Integer) value).intValue();
        this.editor.setRating(rating);
        return this.editor;
    }

    @Override
    public final Object getCellEditorValue() {
        return this.editor.getRating();
    }

    @Override
	public final boolean isCellEditable(final EventObject event) {
        if (event instanceof MouseEvent) {
            // With a threshold of 2, a single click only selects the row and a double click opens
            // the editor; keyboard and other non-mouse starts are always allowed.
            return ((MouseEvent) event).getClickCount() >= this.clickThreshold;
        }
        return true;
    }

    @Override
	public final boolean shouldSelectCell(final EventObject event) {
        this.editor.setEditable(true);
        return true;
    }

    @Override
	public final boolean stopCellEditing() {
        this.editor.setEditable(false);
        fireEditingStopped();
        return true;
    }

    @Override
	public final void cancelCellEditing() {
        this.editor.setEditable(false);
        fireEditingCanceled();
    }
    

}
