package solvato;

/**
 * Every track of the library.
 */
public final class AllTracksQuery extends ArchiveNodeInfo {

	public AllTracksQuery() {
		super("all_tracks");
	}
}
