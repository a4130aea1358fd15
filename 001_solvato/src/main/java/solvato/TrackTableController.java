package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

import javax.swing.Timer;

/**
 * Joins the track table with the library, the playlists and the decks. It makes the table and the
 * panel around it (getFileArchive()); the table shows either a library node or a playlist.
 */
public final class TrackTableController implements Observer, ActionListener {

	private FileArchive library;

	private TrackTable table;

	private FileArchivePanel panel;

	/** The library node the table shows, or null while it shows a playlist. */
	private ArchiveNodeInfo shownNode;

	/** The playlist the table shows, or null while it shows a library node. */
	private Playlist shownPlaylist;

	/** Reloads the shown node a moment after the library stops changing its number of tracks. */
	private final Timer reloadTimer = new Timer(500, this);

	/** Whether the library was replaced as a whole (a backup restored) since the last reload. */
	private boolean replaced;

	public TrackTableController(FileArchive library) {
		this.library = library;
		this.reloadTimer.setRepeats(false);
		library.addObserver(this);
	}

	public FileArchive getTrackSource() {
		return this.library;
	}

	/**
	 * @return the table, made on the first call
	 */
	public synchronized TrackTable getTable() {
		if (this.table == null) {
			this.table = new TrackTable(this);
			this.library.addObserver(this.table.getTableModel());
		}
		return this.table;
	}

	/**
	 * @return the library view: the table with its search field
	 */
	public synchronized FileArchivePanel getFileArchive() {
		if (this.panel == null) {
			this.panel = new FileArchivePanel(getTable());
		}
		return this.panel;
	}

	public RecentPlaylists getPlaylistManager() {
		return RecentPlaylists.getInstance();
	}

	/**
	 * Shows a library node (all tracks, a folder, a group, a history).
	 */
	public void showNode(ArchiveNodeInfo node) {
		this.shownNode = node;
		this.shownPlaylist = null;
		getTable().getTableModel().loadQuery(node);
		getTable().resetView();
	}

	/**
	 * Shows a playlist; it becomes the current one.
	 */
	public void showPlaylist(Playlist playlist) {
		this.shownNode = null;
		this.shownPlaylist = playlist;
		getTable().loadPlaylistAsync(playlist, true, false, -1, -1);
	}

	/**
	 * @return the playlist the table shows, or null while it shows a library node
	 */
	Playlist getShownPlaylist() {
		return this.shownPlaylist;
	}

	/**
	 * Reads the shown node or playlist again.
	 */
	public void refresh() {
		if (this.shownPlaylist != null) {
			showPlaylist(this.shownPlaylist);
		} else if (this.shownNode != null) {
			showNode(this.shownNode);
		}
	}

	public void addFiles(Playlist playlist, File[] files, int index) {
		addFiles(playlist, files, index, false);
	}

	/**
	 * Adds the files to the playlist at the index (-1: at the end); with no playlist they are
	 * imported into the library, folders with their subfolders.
	 *
	 * @param makeBacklogEntry whether the playlist goes into the recent playlists
	 */
	public void addFiles(Playlist playlist, File[] files, int index, boolean makeBacklogEntry) {
		if (playlist == null) {
			for (File file : files) {
				ImportService.getInstance().importFiles(file, true, null);
			}
			return;
		}
		playlist.insertFiles(index, files);
		if (makeBacklogEntry) {
			RecentPlaylists.add(playlist);
		}
		if (playlist == this.shownPlaylist) {
			refresh();
		}
	}

	public void removeSelectedTracks(boolean fromLibrary) {
		removeTracks(Arrays.asList(getTable().getSelectedItems()), fromLibrary);
	}

	/**
	 * Takes the tracks out of the shown playlist, and out of the library when it is asked for or
	 * when the table shows the library.
	 */
	void removeTracks(Collection<Track2> tracks, boolean fromLibrary) {
		if (this.shownPlaylist != null) {
			this.shownPlaylist.removeTracks(tracks);
		}
		if (fromLibrary || this.shownPlaylist == null) {
			for (Track2 track : tracks) {
				this.library.removeTrack(track);
			}
		}
		refresh();
	}

	/**
	 * Empties the shown playlist, or only the view of a library node.
	 */
	public void clearTracks() {
		if (this.shownPlaylist != null) {
			this.shownPlaylist.clear();
		}
		getTable().getTableModel().clearRows();
		getTable().resetView();
	}

	/**
	 * Loads the first selected track into the deck chosen for it and plays it; the callbacks run
	 * when it is loaded.
	 */
	public void playSelected(Runnable... callbacks) {
		Track2 track = getTable().getFirstSelected();
		if (track != null) {
			AudioTrack copy = AudioTrack.from(track);
			DeckRunners.getInstance().getRunnerFor(copy).getDeck().loadTrack(copy, true, callbacks);
		}
	}

	/**
	 * Loads the first selected track into the deck, the one the table works with now; it starts
	 * when the settings say so.
	 */
	public void setCurrentDeck(Deck deck) {
		Track2 track = getTable().getFirstSelected();
		if (track != null) {
			deck.loadTrack(AudioTrack.from(track), SystemPreferences.getInstance().sp_isStartPlayerOnDoubleClick());
		}
	}

	/**
	 * Opens the tag dialog on the selected tracks.
	 */
	public void showId3Dialog() {
		PropertiesDialogController.getInstance().showItems(getTable().getSelectedItems());
	}

	/**
	 * Selects the track of the active deck.
	 */
	public void synchronizePlaylist() {
		Track2 track = PlayerManager.getInstance().getCurrentTrack();
		if (track != null) {
			getTable().selectTrack(track);
		}
	}

	/**
	 * Library change: when the shown node's number of tracks changed, or the library was replaced
	 * (no changed track named), it is read again soon.
	 */
	@Override
	public void update(Observable library, Object track) {
		this.replaced |= track == null;
		this.reloadTimer.restart();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (this.shownNode != null && this.table != null && (this.replaced || this.library.countTracks(this.shownNode,
				SystemPreferences.getInstance().fa_isShowGroupAndSubgroups()) != this.table.getTableModel().getRowCount())) {
			showNode(this.shownNode);
		}
		this.replaced = false;
	}
}
