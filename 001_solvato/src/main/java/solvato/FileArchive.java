package solvato;

import com.solvato.preferences.SystemPreferences;
import com.solvato.widgets.filearchive.FileArchiveIntelligentGroup_DAO;
import com.solvato.widgets.filearchive.tree.ChoiceEnum;
import com.solvato.widgets.filearchive.tree.QueryObject;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Observable;
import java.util.TreeSet;

/**
 * The music library: its tracks, groups and playlist histories. It is kept in
 * data/filearchive.xml under the application data directory, saved a few seconds after each change
 * and when the program quits. Observers hear of every saved track.
 */
public final class FileArchive extends Observable implements DataSource {

	private static final XmlStore STORE = new XmlStore() {
		@Override
		protected void configure() {
			allowTypesByWildcard(new String[] {"solvato.*", "com.solvato.**"});
			alias("filearchive", Object[].class);
			alias("track", Track2.class);
			alias("group", BaseEntry.class);
			alias("history", HistoryEntry.class);
		}
	};

	private static FileArchive instance;

	private ArrayList<Track2> tracks = new ArrayList<Track2>();

	private ArrayList<BaseEntry> groups = new ArrayList<BaseEntry>();

	/** Playlist id to the tracks played from that playlist. */
	private HashMap<String, ArrayList<HistoryEntry>> histories = new HashMap<String, ArrayList<HistoryEntry>>();

	/** The last id given to a track or group. */
	private long lastId;

	private File storeFile;

	/**
	 * The library, read from its file on the first call after start or close.
	 */
	public static synchronized FileArchive getInstance() {
		if (instance == null) {
			instance = new FileArchive();
			instance.storeFile = new File(SystemPreferences.getInstance().getUMDataDirectory(), "filearchive.xml");
			if (instance.storeFile.exists()) {
				instance.load(instance.storeFile);
			}
		}
		return instance;
	}

	/**
	 * Takes the library kept in the file.
	 *
	 * @return false, and nothing changed, when the file can't be read
	 */
	@SuppressWarnings("unchecked")
	private boolean load(File file) {
		Object[] stored = (Object[]) STORE.loadFromFile(file);
		if (stored == null) {
			return false;
		}
		tracks = (ArrayList<Track2>) stored[0];
		groups = (ArrayList<BaseEntry>) stored[1];
		histories = (HashMap<String, ArrayList<HistoryEntry>>) stored[2];
		lastId = (Long) stored[3];
		return true;
	}

	/**
	 * Replaces the library with the one kept in the file, a copy of filearchive.xml, and saves it.
	 *
	 * @return false, and nothing changed, when the file can't be read
	 */
	public synchronized boolean restore(File file) {
		if (!load(file)) {
			return false;
		}
		persist();
		setChanged();
		notifyObservers();
		return true;
	}

	/**
	 * Adds the track, giving it a new id, or updates it.
	 */
	public synchronized void saveTrack(Track2 track) {
		if (track.getId() == null) {
			track.setId(Long.valueOf(++lastId));
		}
		int index = tracks.indexOf(track);
		if (index >= 0) {
			tracks.set(index, track);
		} else {
			tracks.add(track);
		}
		AutoSaveScheduler.getInstance().scheduleSave(this);
		setChanged();
		notifyObservers(track);
	}

	/**
	 * Takes the track out of the library; its file stays.
	 */
	public synchronized void removeTrack(Track2 track) {
		if (tracks.remove(track)) {
			AutoSaveScheduler.getInstance().scheduleSave(this);
			setChanged();
			notifyObservers(track);
		}
	}

	/**
	 * Notes that the track was played from the playlist of this id.
	 */
	public synchronized void addHistory(String playlistId, Track2 track) {
		HistoryEntry entry = new HistoryEntry();
		entry.track = track;
		entry.date = new Date();
		ArrayList<HistoryEntry> history = histories.get(playlistId);
		if (history == null) {
			history = new ArrayList<HistoryEntry>();
			histories.put(playlistId, history);
		}
		history.add(entry);
		AutoSaveScheduler.getInstance().scheduleSave(this);
		setChanged();
		notifyObservers(track);
	}

	public synchronized boolean containsTrack(Track2 track) {
		return tracks.contains(track);
	}

	/**
	 * @return a copy of the list of all tracks
	 */
	public synchronized ArrayList<Track2> getAllTracks() {
		return new ArrayList<Track2>(tracks);
	}

	/**
	 * Rows low (inclusive) to high (exclusive) of the node's tracks; -1 for both gives them all.
	 *
	 * @param subgroups also the tracks of subfolders; for a group without id, every track
	 */
	public synchronized ArrayList<Track2> queryTracks(ArchiveNodeInfo query, boolean subgroups, int low, int high) {
		ArrayList<Track2> result = new ArrayList<Track2>();
		for (Track2 track : tracks) {
			if (matches(query, subgroups, track)) {
				result.add(track);
			}
		}
		if (low < 0 && high < 0) {
			return result;
		}
		int to = Math.min(Math.max(high, 0), result.size());
		return new ArrayList<Track2>(result.subList(Math.min(Math.max(low, 0), to), to));
	}

	/**
	 * @return count tracks of the node from the first, or fewer at the end
	 */
	public ArrayList<Track2> queryTrackRange(ArchiveNodeInfo query, int first, int count) {
		return queryTracks(query, false, first, first + count);
	}

	public int countTracks(ArchiveNodeInfo query, boolean subgroups) {
		return queryTracks(query, subgroups, -1, -1).size();
	}

	public ArrayList<Track2> loadAllTracks(ArchiveNodeInfo query) {
		return queryTracks(query, false, -1, -1);
	}

	/**
	 * All tracks, folders and groups have tracks (a smart group those its query finds); other nodes
	 * have none.
	 */
	private boolean matches(ArchiveNodeInfo query, boolean subgroups, Track2 track) {
		if (query instanceof AllTracksQuery) {
			return true;
		} else if (query instanceof FolderQuery) {
			if (track.getFile() == null) {
				return false;
			}
			Path parent = track.getFile().getAbsoluteFile().toPath().getParent();
			if (parent == null) {
				return false;
			}
			Path folder = getFolder(query).toPath();
			return subgroups ? parent.startsWith(folder) : parent.equals(folder);
		} else if (query instanceof BaseEntry) {
			Long groupId = ((BaseEntry) query).getGroupId();
			return groupId == null ? subgroups : inGroup(groupId, track);
		}
		return false;
	}

	/**
	 * The node's tracks that match the criteria; the observers get them as the search result.
	 */
	public synchronized ArrayList<Track2> search(SearchCriteria criteria, ArchiveNodeInfo scope, boolean subgroups) {
		ArrayList<Track2> found = new ArrayList<Track2>();
		for (Track2 track : queryTracks(scope, subgroups, -1, -1)) {
			if (criteria.matches(track)) {
				found.add(track);
			}
		}
		setChanged();
		notifyObservers(found);
		return found;
	}

	/**
	 * @return the folder of a folder node
	 */
	public File getFolder(ArchiveNodeInfo query) {
		return new File(query.getId());
	}

	/**
	 * The archive looks its tracks up itself.
	 */
	public FileArchive getTrackIndex() {
		return this;
	}

	public ArrayList<Track2> getTracksInFolder(File folder) {
		return queryTracks(new FolderQuery(folder), false, -1, -1);
	}

	/**
	 * @return the tracks with this artist and title; null matches any
	 */
	public synchronized ArrayList<Track2> getTracks(String artist, String title) {
		ArrayList<Track2> result = new ArrayList<Track2>();
		for (Track2 track : tracks) {
			if ((artist == null || artist.equals(track.getArtist()))
					&& (title == null || title.equals(track.getTitle()))) {
				result.add(track);
			}
		}
		return result;
	}

	/**
	 * @return the track of the file, or null
	 */
	synchronized Track2 findTrack(File file) {
		for (Track2 track : tracks) {
			if (track.getFile() != null && track.getFile().equals(file)) {
				return track;
			}
		}
		return null;
	}

	public synchronized ArrayList<Track2> getGroupTracks(Long groupId) {
		ArrayList<Track2> result = new ArrayList<Track2>();
		for (Track2 track : tracks) {
			if (inGroup(groupId, track)) {
				result.add(track);
			}
		}
		return result;
	}

	/**
	 * @return whether the group holds the track: for a smart group, whether its query finds it
	 */
	private boolean inGroup(Long groupId, Track2 track) {
		for (BaseEntry group : groups) {
			if (groupId.equals(group.getGroupId()) && group.getIntelligentGroup() != null) {
				return matches(group.getIntelligentGroup(), track);
			}
		}
		return groupId.equals(track.groupId);
	}

	/**
	 * @return whether the track meets all conditions of the query, or with CHOICE_ANY one of them
	 */
	private static boolean matches(FileArchiveIntelligentGroup_DAO query, Track2 track) {
		boolean any = query.getChoisAnEnum() == ChoiceEnum.CHOICE_ANY;
		for (Object condition : query.getSearchQueryList()) {
			if (((QueryObject) condition).matches(track) == any) {
				return any;
			}
		}
		return !any;
	}

	/**
	 * Saves the query as the smart group of this name.
	 */
	public synchronized BaseEntry saveIntelligentGroup(String name, FileArchiveIntelligentGroup_DAO query) {
		BaseEntry group = getGroup(name);
		group.setIntelligentGroup(query);
		AutoSaveScheduler.getInstance().scheduleSave(this);
		return group;
	}

	/**
	 * @return a copy of the groups, smart groups among them
	 */
	public synchronized ArrayList<BaseEntry> getGroups() {
		return new ArrayList<BaseEntry>(groups);
	}

	/**
	 * @return the group of this name, made when there is none
	 */
	public synchronized BaseEntry getGroup(String name) {
		for (BaseEntry group : groups) {
			if (group.getName().equals(name)) {
				return group;
			}
		}
		BaseEntry group = new BaseEntry(name);
		group.setGroupId(Long.valueOf(++lastId));
		groups.add(group);
		AutoSaveScheduler.getInstance().scheduleSave(this);
		return group;
	}

	/**
	 * @return the ids of the stored history lists, sorted
	 */
	public synchronized TreeSet<String> getHistoryIds() {
		return new TreeSet<String>(histories.keySet());
	}

	/**
	 * @return a copy of the playlist's history, empty when it has none
	 */
	public synchronized ArrayList<HistoryEntry> getHistory(String playlistId) {
		ArrayList<HistoryEntry> history = histories.get(playlistId);
		return history != null ? new ArrayList<HistoryEntry>(history) : new ArrayList<HistoryEntry>();
	}

	/**
	 * Writes the archive to its file.
	 */
	public synchronized void persist() {
		STORE.saveToFile(storeFile, new Object[] {tracks, groups, histories, Long.valueOf(lastId)});
	}

	@Override
	public void save() {
		persist();
	}

	/**
	 * Writes the archive and lets it go; the next getInstance() reads the file again.
	 */
	public void close() {
		persist();
		synchronized (FileArchive.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}
}
