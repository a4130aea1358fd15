package solvato;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Shows the waitlist, "artist - title" a line; audio files dropped on it are added at its end.
 */
public final class WaitListPanel extends JPanel {
	private final WaitlistManager manager;
	private final DefaultListModel listModel = new DefaultListModel();
	private final JList list = new JList(this.listModel);

	WaitListPanel(WaitlistManager manager) {
		super(new BorderLayout());
		this.manager = manager;
		this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.list.setTransferHandler(new WaitlistDropHandler(manager));
		add(new JScrollPane(this.list));
		refresh();
	}

	/**
	 * Shows the manager's tracks again.
	 */
	void refresh() {
		showTracks(this.listModel, this.manager.tracks);
	}

	/**
	 * Fills the list model with the tracks, "artist - title" a line (the file's name for a track
	 * without a title).
	 */
	static void showTracks(DefaultListModel listModel, List<Track2> tracks) {
		listModel.clear();
		for (Track2 track : tracks) {
			String title = track.getTitle() == null || track.getTitle().length() == 0 ? track.getFile().getName() : track.getTitle();
			listModel.addElement(track.getArtist() == null || track.getArtist().length() == 0 ? title : track.getArtist() + " - " + title);
		}
	}

	public WaitlistManager getWaitlistModel() {
		return this.manager;
	}

	public WaitlistManager getWaitlist() {
		return this.manager;
	}

	public WaitlistManager getQueueModel() {
		return this.manager;
	}

	/**
	 * @param store whether the list is stored and shown at once
	 */
	public void removeItem(int index, boolean store) {
		Track2 track = this.manager.getTrack(index);
		if (track != null) {
			this.manager.removeTrack(track, store);
		}
	}

	/**
	 * Selects the track's line; with scroll it is brought into sight.
	 */
	public void selectTrack(Track2 track, boolean scroll) {
		int index = this.manager.tracks.indexOf(track);
		if (index >= 0) {
			this.list.setSelectedIndex(index);
			if (scroll) {
				this.list.ensureIndexIsVisible(index);
			}
		}
	}
}
