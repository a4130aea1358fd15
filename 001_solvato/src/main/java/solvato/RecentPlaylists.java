package solvato;

import java.util.LinkedList;

/**
 * The playlists last loaded into the track table, the latest first; the latest is the current one.
 */
public final class RecentPlaylists {

	private static final int SIZE = 10;

	private static RecentPlaylists instance;

	private final LinkedList<Playlist> playlists = new LinkedList<Playlist>();

	public static synchronized RecentPlaylists getInstance() {
		if (instance == null) {
			instance = new RecentPlaylists();
		}
		return instance;
	}

	/**
	 * Makes the playlist the current one; the oldest drops out past ten.
	 */
	public static void add(Playlist playlist) {
		RecentPlaylists recent = getInstance();
		synchronized (recent) {
			recent.playlists.remove(playlist);
			recent.playlists.addFirst(playlist);
			if (recent.playlists.size() > SIZE) {
				recent.playlists.removeLast();
			}
		}
	}

	/**
	 * @return the playlist loaded last, or null
	 */
	public synchronized Playlist getCurrentPlaylist() {
		return this.playlists.isEmpty() ? null : this.playlists.getFirst();
	}
}
