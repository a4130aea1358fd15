package solvato;

import java.util.List;

/**
 * A list of tracks that files can be added to: a playlist, a deck's queue, the waitlist.
 */
public interface PlaylistModel {

	/**
	 * Adds the files at the end and then runs the callbacks.
	 *
	 * @param makeBacklogEntry whether the list goes into the recent playlists
	 */
	void addFiles(List files, boolean makeBacklogEntry, Runnable... callbacks);
}
