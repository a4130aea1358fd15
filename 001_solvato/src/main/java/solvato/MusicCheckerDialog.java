/*
 * Modal dialog that scans every library track once, when it is built, and collects those whose
 * path is null or names no existing file. It lists them by path, and Remove takes exactly those
 * tracks out of the library, then closes.
 */
package solvato;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JList;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Checks the music library: lists the tracks whose files are gone and takes them out of the
 * library on request.
 */
final class MusicCheckerDialog extends BaseDialog implements ActionListener {

	private ArrayList<Track2> missingTracks = new ArrayList<Track2>();
	private TextButton removeButton = new TextButton("Remove from Library");

	MusicCheckerDialog(Frame owner) {
		super(owner, "MusicChecker");
		setModal(true);
		ArrayList<Track2> tracks = FileArchive.getInstance().getAllTracks();
		ArrayList<String> paths = new ArrayList<String>();
		for (Track2 track : tracks) {
			// A null path counts as missing and shows as a null list entry; the short-circuit
			// keeps new File from getting null.
			if (track.getPath() == null || !new File(track.getPath()).exists()) {
				missingTracks.add(track);
				paths.add(track.getPath());
			}
		}
		JXPanel content = new JXPanel(new MigLayout("flowy, ins 0", "[grow,fill]", "[][grow,fill]"));
		content.add(new HeadlineLabel(missingTracks.size() + " of " + tracks.size() + " tracks have no file"));
		content.add(new JScrollPane(new JList<Object>(paths.toArray())), "w 400!, h 200!");
		// When every file exists there is nothing to remove and the button stays off; an empty
		// library reads "0 of 0".
		removeButton.setEnabled(!missingTracks.isEmpty());
		removeButton.addActionListener(this);
		TextButton closeButton = new TextButton("Close");
		closeButton.addActionListener(this);
		JXPanel buttons = createButtonPanel();
		buttons.add(removeButton);
		buttons.add(closeButton);
		setDialogContent(content, buttons, closeButton);
		setLocationRelativeTo(owner);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Both buttons share this listener, so any source other than Remove, such as Close,
		// cancels.
		if (event.getSource() == removeButton) {
			ok();
		} else {
			cancel();
		}
	}

	/**
	 * Takes the listed tracks out of the library.
	 */
	@Override
	public void ok() {
		// Works from the list made at construction, so a file that reappears while the dialog is
		// open is still removed.
		for (Track2 track : missingTracks) {
			FileArchive.getInstance().removeTrack(track);
		}
		dispose();
	}
}
