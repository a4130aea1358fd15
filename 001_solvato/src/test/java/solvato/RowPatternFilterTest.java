/*
 * Checks the row filter on a three-row JXTable. Built without a table, the filter looks at every
 * model column; built on the table and switched to table columns, it leaves out hidden ones. Each
 * test sets the pattern and installs the filter in a FilterPipeline.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.FilterPipeline;
import org.junit.jupiter.api.Test;

/** The quick search filter keeps the rows where any cell matches the pattern. */
class RowPatternFilterTest {

	private JXTable tableWithTracks() {
		DefaultTableModel model = new DefaultTableModel(new Object[][] {
				{ "Daft Beat", "Intro", 120 },
				{ "Other Artist", "Beat Song", 128 },
				{ "Someone", "Ballad", 90 } }, new Object[] { "Artist", "Title", "BPM" });
		return new JXTable(model);
	}

	@Test
	void keepsRowsWithAMatchInAnyColumn() {
		JXTable table = tableWithTracks();
		RowPatternFilter filter = new RowPatternFilter();
		filter.setPattern("Beat", 0);
		table.setFilters(new FilterPipeline(filter));
		assertEquals(2, table.getRowCount());
		// Changing the pattern on the installed filter refilters the table at once. "^9" is read
		// as a regular expression, so it matches only the BPM 90, which is held as an Integer.
		filter.setPattern("^9", 0);
		assertEquals(1, table.getRowCount());
		assertEquals("Someone", table.getValueAt(0, 0));
	}

	@Test
	void tableColumnModeSkipsHiddenColumns() {
		JXTable table = tableWithTracks();
		RowPatternFilter filter = new RowPatternFilter(table);
		filter.enableTableColumns(true);
		table.getColumnExt("Title").setVisible(false);
		// With Title hidden, "Beat Song" no longer counts, so only the row whose Artist holds
		// "Beat" stays.
		filter.setPattern("Beat", 0);
		table.setFilters(new FilterPipeline(filter));
		assertEquals(1, table.getRowCount());
		assertEquals("Daft Beat", table.getValueAt(0, 0));
	}
}
