package solvato;

/**
 * The play history of the track table: each track played from it, with the time, in the
 * library's play-history list.
 */
final class TrackHistory {

	private static TrackHistory instance;

	static synchronized TrackHistory getInstance() {
		if (instance == null) {
			instance = new TrackHistory();
		}
		return instance;
	}

	void add(Track2[] tracks) {
		for (Track2 track : tracks) {
			FileArchive.getInstance().addHistory(GroupType.PLAY_HISTORY.getId(), track);
		}
	}
}
