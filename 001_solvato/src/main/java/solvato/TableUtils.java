/*
 * Static helpers for Swing tables. One applies column width limits and skips any limit given as
 * -1. A private pair turns a table's selected row indices into a comma-separated string and later
 * adds those rows back to the selection model. That string is the only state passed between
 * capturing and restoring, so the caller must keep it in between.
 */
package solvato;

import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * <p>Bezeichnung: TableUtils</p>
 * <p>Beschreibung: Utiility methoden fÃ¼r javax.swing.JTables</p>
 */
public class TableUtils {

    private static Logger logger = Logger.getLogger(TableUtils.class.getName());

    /**
     * Setzt die gegebenen Spaltenbreiten fuer die Tabellenspalte.
     * @param column Spalte
     * @param minWidth minimale Spaltenbreite 
     * @param maxWidth maximale Spaltenbreite
     * @param prefWidth bevorzugte Spaltenbreite
     */
    public static void setColumnWidths(final TableColumn column,
                                final int minWidth,
                                final int maxWidth,
                                final int prefWidth) {
        // -1 means "leave this width as it is"; any other value, including 0, is passed to the
        // column. For example, (col, 20, -1, 80) sets minimum 20 and preferred 80 and keeps the
        // maximum.
        if (minWidth != -1) {
            column.setMinWidth(minWidth);
        }

        if (maxWidth != -1) {
            column.setMaxWidth(maxWidth);
        }

        if (prefWidth != -1) {
            column.setPreferredWidth(prefWidth);
        }
    }

    /**
     * Ermittelt die Zeilen einer Tabelle, die ausgewaehlt sind.
     * @param table Tabelle
     * @return Komma-separierter String mit Zeilen
     */
    private static String getSelectedRowsString(final JTable table) {
        // A null table yields null, which restoreSelection treats as nothing to restore.
        if (table == null) {
            return null;
        }

        String selectedRows = "";
        final int[] selectedRowsArray = table.getSelectedRows();

        if (selectedRowsArray == null) {
            return selectedRows;
        }

        for (int rowID : selectedRowsArray) {
            // Rows {0, 3, 5} build "0,3,5,"; the trailing comma is cut below, giving "0,3,5", and
            // no selected rows give "".
            selectedRows += String.valueOf(rowID) + ",";
        }

        // Abschliessendes , entfernen
        if (selectedRows.endsWith(",")) {
            selectedRows = selectedRows.substring(0, selectedRows.length() -
                    1);
        }

        return selectedRows;
    }

    private static void restoreSelection(final JTable table,
                                  final String selectedRowsString) {
        if (table == null || selectedRowsString == null) {
            return;
        }

        // StringTokenizer skips empty tokens, so "" or ",," yield no tokens and leave the
        // selection unchanged; rows are added to whatever is already selected rather than
        // replacing it.
        final StringTokenizer tokenizer = new StringTokenizer(selectedRowsString, ",");

        if (tokenizer.countTokens() > 0) {
            while (tokenizer.hasMoreTokens()) {
                final Integer rowID;

                try {
                    // A token that is not an integer is logged as a warning and skipped, and the
                    // remaining tokens are still applied.
                    rowID = Integer.valueOf(tokenizer.nextToken());

                    // MULTI_INTERVAL_SELECTION
                    table.getSelectionModel().addSelectionInterval(rowID, rowID);
                } catch (NumberFormatException e) {
                    logger.log(Level.WARNING, "", e);
                }
            }
        }
    }
}
