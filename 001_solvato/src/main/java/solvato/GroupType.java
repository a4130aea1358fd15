package solvato;

/**
 * The fixed nodes of the library tree, known by their node id.
 */
public enum GroupType {

	PLAY_HISTORY("play_history", false),

	FOLDERS("folders", true),

	GROUPS("groups", true);

	private final String id;

	/** Headers only title a part of the tree. */
	private final boolean header;

	GroupType(String id, boolean header) {
		this.id = id;
		this.header = header;
	}

	public String getId() {
		return id;
	}

	/**
	 * @return false for null
	 */
	public static boolean isHeader(GroupType type) {
		return type != null && type.header;
	}
}
