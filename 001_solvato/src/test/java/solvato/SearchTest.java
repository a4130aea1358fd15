/*
 * Saves tracks with a made-up artist name into the shared library and runs quick searches on a
 * TrackTableController's table. It also parses a year criterion directly.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The quick search: column prefixes and ranges pick the rows of the track table. */
class SearchTest {

	private static void save(String artist, String title, String bpm) {
		Track2 track = new Track2();
		track.setArtist(artist);
		track.setTitle(title);
		track.setBpm(bpm);
		FileArchive.getInstance().saveTrack(track);
	}

	private static String titleOfRow(TrackTable table, int row) {
		return table.getTableModel().getTrack(table.convertRowIndexToModel(row)).getTitle();
	}

	@Test
	void prefixAndRangeQueriesKeepTheirRows() throws Exception {
		save("Zqx Trio", "One", "122");
		save("Zqx Trio", "Two", "90");
		save("Other", "Zqx", "123");
		TrackTableController controller = new TrackTableController(FileArchive.getInstance());
		TrackTable table = controller.getTable();
		// The row counts are taken inside the Swing lambda and read after it returns, so they
		// travel through this array.
		int[] counts = new int[3];
		SwingUtilities.invokeAndWait(() -> {
			controller.showNode(new AllTracksQuery());
			FilterPanel search = controller.getFileArchive().getFilterPanel();
			search.setFilterMode(true);
			search.search("artist:zqx");
			counts[0] = table.getRowCount();
			// Of the two Zqx Trio tracks, 122 lies within 120-125 and 90 does not, which leaves
			// one row.
			search.search("artist:zqx bpm:120-125");
			counts[1] = table.getRowCount();
			search.search("zqx");
			counts[2] = table.getRowCount();
		});
		assertEquals(2, counts[0]);
		assertEquals(1, counts[1], "the range keeps only the track of 122 BPM");
		assertEquals("One", titleOfRow(table, 0));
		assertEquals(3, counts[2], "text without a prefix is searched in every column");
	}

	@Test
	void yearRangeReadsTheYearAtTheStartOfTheTag() {
		// A single year gives the range 0 to 2010. The match reads the year at the start of
		// "2010-05-01", so that date matches, while 2011 lies outside.
		SearchCriteria upTo = SearchQueryType.parse("year:2010");
		assertEquals(0, upTo.minYear);
		assertEquals(2010, upTo.maxYear);
		Track2 track = new Track2();
		track.setYear("2010-05-01");
		assertEquals(true, upTo.matches(track));
		track.setYear("2011");
		assertEquals(false, upTo.matches(track));
	}
}
