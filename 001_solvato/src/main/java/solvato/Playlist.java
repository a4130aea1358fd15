package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * A named list of tracks that the track table can show in place of a library node. A file added
 * to it is the library's track of that file, else a track read from the file's tags.
 */
public final class Playlist implements PlaylistModel {

	private static Logger logger = Logger.getLogger(Playlist.class.getName());

	private final String name;

	private final ArrayList<Track2> tracks = new ArrayList<Track2>();

	private PlaylistPanel view;

	public Playlist(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * @return the view that shows the playlist, made on first use
	 */
	public synchronized PlaylistPanel getView() {
		if (this.view == null) {
			this.view = new PlaylistPanel(this);
		}
		return this.view;
	}

	/**
	 * Shows the tracks in the view, once there is one.
	 */
	private void show() {
		if (this.view != null) {
			this.view.refresh();
		}
	}

	/**
	 * @return a copy of the tracks, in order
	 */
	public synchronized ArrayList<Track2> getTracks() {
		return new ArrayList<Track2>(this.tracks);
	}

	/**
	 * Puts the track at the end.
	 */
	public synchronized void enqueue(Track2 track) {
		this.tracks.add(track);
		show();
	}

	/**
	 * Inserts the tracks of the files at the index; -1, or an index past the end, appends them.
	 * Files that don't exist are skipped.
	 */
	synchronized void insertFiles(int index, File[] files) {
		ArrayList<Track2> added = new ArrayList<Track2>();
		FileArchive library = FileArchive.getInstance();
		for (File file : files) {
			if (!file.isFile()) {
				logger.warning("No such file: " + file);
				continue;
			}
			Track2 track = library.findTrack(file);
			added.add(track != null ? track : new Track2(file, FadeableWindow.trackFromPath(file.getPath())));
		}
		this.tracks.addAll(index < 0 || index > this.tracks.size() ? this.tracks.size() : index, added);
		show();
	}

	/**
	 * @param show whether the view shows the change at once
	 */
	synchronized void removeTrack(Track2 track, boolean show) {
		this.tracks.remove(track);
		if (show) {
			show();
		}
	}

	synchronized void removeTracks(Collection<Track2> removed) {
		this.tracks.removeAll(removed);
		show();
	}

	synchronized void clear() {
		this.tracks.clear();
		show();
	}

	@Override
	public void addFiles(List files, boolean makeBacklogEntry, Runnable... callbacks) {
		insertFiles(-1, (File[]) files.toArray(new File[files.size()]));
		if (makeBacklogEntry) {
			RecentPlaylists.add(this);
		}
		for (Runnable callback : callbacks) {
			callback.run();
		}
	}

	@Override
	public String toString() {
		return this.name;
	}
}
