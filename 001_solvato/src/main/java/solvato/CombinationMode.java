/*
 * Lists the twelve layout combinations, six built on a waitlist and six on two playlists, each
 * paired with a second view. Each constant carries a number and a lowercase label. The label is
 * what toString returns, so a combo box or a log line shows the label rather than the constant
 * name.
 */
package solvato;

public enum CombinationMode {
	COMBINATIONMODE_WAITLIST_FILEARCHIVE(0, "waitlist_filearchive"),
	COMBINATIONMODE_WAITLIST_MIXER(1, "waitlist_mixer"),
	COMBINATIONMODE_WAITLIST_MASTER_EFFECTS(2, "waitlist_master_effects"),
	COMBINATIONMODE_WAITLIST_EXTERNAL_ITUNES(3, "waitlist_external_itunes"),
	COMBINATIONMODE_WAITLIST_EXTERNAL_VST(4, "waitlist_external_vst"),
	COMBINATIONMODE_WAITLIST_ONLY(5, "waitlist_only"),
	COMBINATIONMODE_2PLAYLIST_FILEARCHIVE(6, "playlists_filearchive"),
	COMBINATIONMODE_2PLAYLIST_MIXER(7, "playlists_mixer"),
	COMBINATIONMODE_2PLAYLIST_MASTER_EFFECTS(8, "playlists_master_effects"),
	COMBINATIONMODE_2PLAYLIST_EXTERNAL_ITUNES(9, "playlists_external_itunes"),
	COMBINATIONMODE_2PLAYLIST_EXTERNAL_VST(10, "playlists_external_vst"),
	COMBINATIONMODE_2PLAYLIST_ONLY(11, "playlists_only");


	private int code;
	public String label;

	/**
	 * Returns a copy of the constant array, so a caller can reorder it without touching the enum's
	 * order.
	 */
	private static CombinationMode[] getAll() {
		return CombinationMode.values().clone();
	}

	private static CombinationMode parse(String s) {
		// Matches the constant name, such as COMBINATIONMODE_2PLAYLIST_ONLY, and not the label
		// "playlists_only". Any other string throws IllegalArgumentException.
		return CombinationMode.valueOf(CombinationMode.class, s);
	}

	private CombinationMode(int code, String label) {
		this.label = label;
	}

	public final String toString() {
		return label;
	}
}
