package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jdesktop.swingworker.SwingWorker;

/**
 * The waitlist: the tracks to play next, in order. In waitlist mode the first one plays, the
 * second waits on the other deck and Auto DJ loads the third after a fade. The list is kept in
 * waitlist.txt (one path a line) in the program's data folder.
 */
public final class WaitlistManager implements PlaylistModel {

	private static WaitlistManager instance;

	public final ArrayList<Track2> tracks = new ArrayList<Track2>();

	SystemPreferences preferences = SystemPreferences.getInstance();

	private WaitListPanel view;

	public static synchronized WaitlistManager getInstance() {
		if (instance == null) {
			instance = new WaitlistManager();
		}
		return instance;
	}

	private WaitlistManager() {
	}

	/**
	 * @return the track at the index, or null when the list is shorter
	 */
	public synchronized Track2 getTrack(int index) {
		return index >= 0 && index < this.tracks.size() ? this.tracks.get(index) : null;
	}

	public synchronized WaitListPanel getView() {
		if (this.view == null) {
			this.view = new WaitListPanel(this);
		}
		return this.view;
	}

	/**
	 * Reads the stored list, if one was stored; a track the library holds is taken from it.
	 */
	public synchronized void readTracks() {
		this.tracks.clear();
		String text = getFile().exists() ? FileIO.readFile(getFile()) : null;
		if (text == null) {
			return;
		}
		for (String path : text.split("\n")) {
			Track2 track = path.trim().length() > 0 ? toTrack(new File(path.trim())) : null;
			if (track != null) {
				this.tracks.add(track);
			}
		}
	}

	/**
	 * Stores the list and shows it.
	 */
	public synchronized void refresh() {
		StringBuilder text = new StringBuilder();
		for (Track2 track : this.tracks) {
			text.append(track.getPath()).append('\n');
		}
		FileIO.writeUtf8(getFile(), text.toString());
		if (this.view != null) {
			this.view.refresh();
		}
	}

	/**
	 * Brings back the list of the last run.
	 */
	public void restore() {
		readTracks();
		refresh();
	}

	/**
	 * Adds the files' tracks at the end; the waitlist is no recent playlist.
	 */
	@Override
	public void addFiles(List files, boolean makeBacklogEntry, Runnable... whenDone) {
		synchronized (this) {
			for (Object file : files) {
				Track2 track = toTrack((File) file);
				if (track != null) {
					this.tracks.add(track);
				}
			}
		}
		refresh();
		EventBus.getInstance().fireEvent(new PlayerEvent(17, new WaitlistChange()));
		for (Runnable runnable : whenDone) {
			runnable.run();
		}
	}

	/**
	 * @param store whether the list is stored and shown at once
	 */
	public void removeTrack(Track2 track, boolean store) {
		synchronized (this) {
			this.tracks.remove(track);
		}
		if (store) {
			refresh();
		}
		EventBus.getInstance().fireEvent(new PlayerEvent(17, new WaitlistChange()));
	}

	/**
	 * @return the deck the next waitlist track goes to
	 */
	public Deck getTargetDeck() {
		return PlayerManager.getInstance().getNextDeck();
	}

	/**
	 * Loads a track onto the target deck.
	 */
	public SwingWorker<Boolean, Object> loadTrack(Track2 track, boolean autoStart, Runnable... whenDone) {
		return getTargetDeck().loadTrack(track, autoStart, whenDone);
	}

	private File getFile() {
		return new File(this.preferences.getUMDataDirectory(), "waitlist.txt");
	}

	/**
	 * @return the library's track of the file, else a new one from its tags; null for a file
	 *         without an extension
	 */
	private static Track2 toTrack(File file) {
		Track2 track = FileArchive.getInstance().findTrack(file);
		if (track != null) {
			return track;
		}
		Track3 tags = FadeableWindow.trackFromPath(file.getPath());
		return tags == null ? null : new Track2(file, tags);
	}
}
