package solvato;

/**
 * enumeration of the actions that can be performed on a track
 */
public enum TrackAction {
    /**
     * constant to load the track into the player
     */
    ACTION_LOAD_TRACK(
        0,"Load Track into Player"),
    /**
     * constant to preview
     */
    ACTION_PREVIEWPLAYER(
        1,"Load Track into Preview Player"),
    /**
     * constant to call id3 editor
     */
    ACTION_ID3_DIALOG(
        2,"Edit ID3-Tag in Dialog"),
    /**
     * constant to edit the id3 tag within the table
     */
    ACTION_ID3_INLINE(
        3,"Edit ID3-Tag within Table");

    /**
     * Each id equals the constant's declaration position, 0 to 3.
     */
    public int id;
    public String label;

    public static TrackAction[] copyValues() {
        return (TrackAction[]) values().clone();
    }

    /**
     * Matches constant names such as ACTION_LOAD_TRACK, not labels, and throws
     * IllegalArgumentException for an unknown name.
     */
    private static TrackAction parseAction( String str ) {
        return Enum.valueOf( TrackAction.class, str );
    }

    private TrackAction( int id, String label ) {
        this.id = id;
        this.label = label;
    }

    /**
     * Lists and combo boxes show the label, which parseAction cannot read back.
     */
    public final String toString() {
        return label;
    }
}
