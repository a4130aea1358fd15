package solvato;

/**
 * The columns of the iTunes chooser; the table sets their headers.
 */
enum ITunesColumn {
	TITLE, ARTIST, LENGTH, GENRE;

	String label;
}
