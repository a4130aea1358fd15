package solvato;

/**
 * The data of player event 26, which asks the cover views to load the decks' covers again.
 */
public final class TrackEvent {

	/** The view that asks, or null. */
	public Object source;
}
