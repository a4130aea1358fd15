package solvato;

/**
 * An enumerator for the possible actions to perform on a track.
 * 
 */
public enum TrackAction2 {

	/**
	 * Action: load into player
	 */
	ACTION_LOAD_TRACK (0, "Load Track into Player"),

	/**
	 * Action: load into preview player
	 */
	ACTION_PREVIEWPLAYER (1, "Load Track into Preview Player"),

	/**
	 * Action: launch ID3-tag dialog
	 */
	ACTION_ID3_DIALOG (2, "Edit ID3-Tag in Dialog"),

	/**
	 * Action: inline ID3-Tag editor
	 */
	ACTION_ID3_INLINE (3, "Edit ID3-Tag within Table");

	/**
	 * The numerical index.
	 */
	public int index;

	/**
	 * The human-readable label.
	 */
	public String label;

	/**
	 * Returns a copy of the array of defined actions.
	 * 
	 * @return The array with the defined constants.
	 */
	public static TrackAction2[] getValues() {
		// Callers may change the returned array without affecting the constants.
		return TrackAction2.values().clone();
	}

	/**
	 * Looks up the constant with the given name.
	 * 
	 * @param s The constant name to parse.
	 * @return The constant with that name.
	 */
	private static TrackAction2 parse(String s) {
		// valueOf needs the exact, case-sensitive constant name; an unknown name throws
		// IllegalArgumentException.
		return TrackAction2.valueOf(TrackAction2.class, s);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param index  The numeric index of the action.
	 * @param label The human-readable text of the action.
	 */
	TrackAction2 (int index, String label) {
		// Index values follow the declaration order, 0 to 3, but they are assigned here and not
		// taken from ordinal().
		this.index = index;
		this.label = label; 
	}
	
	/**
	 * Returns the human-readable label for this action.
	 * 
	 * @return The label of this action.
	 */
	@Override
	public final String toString() {
		// The label is shown to users, so code needing the constant name must call name() rather
		// than toString().
		return this.label;
	}
	
}
