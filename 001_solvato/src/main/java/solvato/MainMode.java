/*
 * Enumerates seven main display modes, each with a public numeric code and label. toString returns
 * the label, so a list or combo box shows "mixer" rather than the constant name.
 */
package solvato;

public enum MainMode {
	MAINMODE_MIXER(0, "mixer"),
	MAINMODE_FILEARCHIVE(1, "filearchive"),
	MAINMODE_MASTER_EFFECTS(2, "master_effects"),
	MAINMODE_EXTERNAL_ITUNES(3, "external_itunes"),
	MAINMODE_EXTERNAL_VST(4, "external_vst"),
	MAINMODE_2PLAYLIST_ONLY(5, "2playlist_only"),
	MAINMODE_WAITLIST_ONLY(6, "waitlist_only");

	public int code;
	public String label;

	public static MainMode[] getAll() {
		// Returns a copy, so callers can change the array freely.
		return MainMode.values().clone();
	}

	private static MainMode parse(String s) {
		// Looks up by constant name, such as MAINMODE_MIXER, not by label.
		return MainMode.valueOf(MainMode.class, s);
	}

	private MainMode(int code, String label) {
		this.code = code;
		this.label = label;
	}

	public final String toString() {
		return label;
	}
}
