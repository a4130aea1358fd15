package solvato;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Java class for rating treatment in tables.
 */
public final class StarRatingCellRenderer extends HeadlineLabel implements TableCellRenderer {
    
    /**
     * A panel containing 5 stars.
     */
    private StarRatingPanel renderer;
    
    /**
     * the flag indicating which row might be highlighted.
     */
    private int highlightedRow = -1;

    public StarRatingCellRenderer() {
        super();
        // The panel is not editable, so no mouse handler is installed. One panel is reused for
        // every cell.
        this.renderer = new StarRatingPanel(false);
    }

    private int getRating() {
        return this.renderer.getRating();
    }

    
    @Override
    public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        setHorizontalAlignment(SwingConstants.CENTER);
        // A null value returns the shared panel unchanged, showing the previous cell's rating and
        // colors.
        if (value == null) return this.renderer;
        // Any non-Integer value shows zero stars.
        if (!(value instanceof Integer)) {
        	this.renderer.setRating(0);
        } else {
            int rating = ((Integer) value).intValue();
            this.renderer.setRating(rating);
        }
        if (!isSelected) {    
        	this.renderer.setBorder(null);
        	// fill every second row
            if (row % 2 == 0) {
            	this.renderer.setBackground(AudioEngine2.EVEN_ROW_COLOR);
            } else {
            	this.renderer.setBackground(AudioEngine2.ODD_ROW_COLOR);
            }
            this.renderer.setForeground(table.getForeground());
        } else {
        	this.renderer.setBackground(table.getSelectionBackground());
        	this.renderer.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, AudioEngine2.SELECTION_BORDER_COLOR));
        }

        final Border background = this.renderer.getBorder();
        // For the highlighted row a top line replaces any border set above; otherwise the border
        // set above is kept.
        if (this.highlightedRow == row) {
            Border border = BorderFactory.createMatteBorder(1, 0, 0, 0, AudioEngine2.HIGHLIGHT_BORDER_COLOR);
            this.renderer.setBorder(border);
        } else {
        	this.renderer.setBorder(background);
        }
        return this.renderer;
    }
    
    /**
     * Sets the highlighted row.
     * @param highlightedRow the flag indicating which row to highlight.
     */
    private void setHighlightedRow(final int highlightedRow) {
        // The default -1 matches no row, so nothing is highlighted.
        this.highlightedRow = highlightedRow;
    }
    
    /**
     * Returns the very current highlighted row.
     * @return the flag indicating which row to highlight.
     */
    private int getHighlightedRow() {
        return this.highlightedRow;
    }

}
