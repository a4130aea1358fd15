/*
 * Sets a rating through the star editor's panel by calling its mouse listeners with synthetic
 * presses. It stores the value through the model and reads it back after closing the library.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.junit.jupiter.api.Test;

/** A rating set with the stars of the table's editor is kept by the library. */
class StarRatingTest {

	private static void press(StarRatingPanel panel, int x, int clicks) {
		// A left-button press at x and 2 pixels down, with the given click count. The listeners
		// are called directly, not through the event queue.
		MouseEvent event = new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, x, 2, clicks, false, MouseEvent.BUTTON1);
		for (MouseListener listener : panel.getMouseListeners()) {
			listener.mousePressed(event);
		}
	}

	@Test
	void ratingSetWithTheStarsSurvivesReopeningTheLibrary() {
		Track2 track = new Track2();
		FileArchive.getInstance().saveTrack(track);
		TrackTableModel model = new TrackTableModel(FileArchive.getInstance());
		model.loadQuery(new AllTracksQuery());
		int row = model.getTracks().indexOf(track);
		StarRatingCellEditor editor = new StarRatingCellEditor();
		StarRatingPanel stars = (StarRatingPanel) editor.getTableCellEditorComponent(null, 0, true, row, 7);

		// One pixel inside the fourth star gives a rating of 4.
		press(stars, stars.stars[3].getX() + 1, 1);
		model.setValueAt(editor.getCellEditorValue(), row, 7);
		FileArchive.getInstance().close();

		assertEquals(4, FileArchive.getInstance().getAllTracks().get(row).getRating());
		press(stars, stars.stars[3].getX() + 1, 2);
		assertEquals(0, stars.getRating(), "a double click clears the rating");
	}
}
