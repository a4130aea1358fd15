package solvato;

import java.util.List;

/**
 * A list of tracks that files can be added to, such as the waitlist.
 */
public interface PlaylistModel {

	/**
	 * @param files the files to add as tracks
	 * @param first whether they go before the tracks already there
	 * @param whenDone run once they are added
	 */
	void addFiles(List files, boolean first, Runnable... whenDone);
}
