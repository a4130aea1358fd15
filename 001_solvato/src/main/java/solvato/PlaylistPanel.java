package solvato;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Shows a playlist (a deck's playlist, the wishlist) under its name, a track a line; audio files
 * dropped on it are added at its end, and the Delete key removes the selected track.
 */
public final class PlaylistPanel extends JPanel {
	private final Playlist playlist;
	private final DefaultListModel listModel = new DefaultListModel();
	private final JList list = new JList(this.listModel);

	PlaylistPanel(Playlist playlist) {
		super(new BorderLayout());
		this.playlist = playlist;
		setBorder(BorderFactory.createTitledBorder(playlist.getName()));
		this.list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.list.setTransferHandler(new WaitlistDropHandler(playlist));
		this.list.addKeyListener(new PlaylistKeyListener(this));
		add(new JScrollPane(this.list));
		refresh();
	}

	/**
	 * Shows the playlist's tracks again.
	 */
	void refresh() {
		WaitListPanel.showTracks(this.listModel, this.playlist.getTracks());
	}

	/**
	 * Removes the selected track from the playlist.
	 */
	void removeSelected() {
		int index = this.list.getSelectedIndex();
		if (index >= 0) {
			this.playlist.removeTrack(this.playlist.getTracks().get(index), true);
		}
	}

	public Playlist getModel() {
		return this.playlist;
	}

	public Playlist getTrackList() {
		return this.playlist;
	}
}
