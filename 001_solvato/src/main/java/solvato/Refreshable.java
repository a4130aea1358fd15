package solvato;

/**
 * A view that can show the new data of one track.
 */
public interface Refreshable {

	void refreshRow(Track2 track);
}
