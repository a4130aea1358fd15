package solvato;

/**
 * The kinds of the library's search; the setting holds the id. Any other id highlights the rows
 * found.
 */
enum TrackFilter {
	/** Shows only the rows found. */
	SEARCH_TYPE_FILTER(1);

	private final int id;

	TrackFilter(int id) {
		this.id = id;
	}

	int getId() {
		return this.id;
	}
}
