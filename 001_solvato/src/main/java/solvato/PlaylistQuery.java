package solvato;

/**
 * The history of a playlist; its id is the playlist's id.
 */
public final class PlaylistQuery extends ArchiveNodeInfo {

	public PlaylistQuery(String playlistId) {
		super(playlistId);
	}
}
