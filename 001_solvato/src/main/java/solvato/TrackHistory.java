package solvato;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * The play history of the track table: each track played from it, with the time, in the
 * library's history list of the day, named by its date (e.g. "2026-12-17").
 */
final class TrackHistory {

	private static TrackHistory instance;

	static synchronized TrackHistory getInstance() {
		if (instance == null) {
			instance = new TrackHistory();
		}
		return instance;
	}

	/**
	 * Adds the tracks after the current Swing event: the library's change redraws the table, which
	 * would take the selection that is being played.
	 */
	void add(Track2[] tracks) {
		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		SwingUtilities.invokeLater(() -> {
			for (Track2 track : tracks) {
				FileArchive.getInstance().addHistory(day, track);
			}
		});
	}
}
