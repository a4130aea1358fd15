/*
 * Edits the tags of one or more tracks in labelled fields with a Save button. setItems records,
 * for each field, the value all tracks share. Save writes back only the fields whose text differs
 * from that record, stores every track and then reloads the fields.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * The tags of one or more tracks. A field shows the value all tracks share, else nothing; a field
 * changed and saved sets that value on every track.
 */
public final class PropertiesPanel extends JPanel implements ActionListener {

	private static final String[] LABELS = {"Artist", "Title", "Album", "Genre", "Year", "Comments",
			"Composer", "Dance style", "Version"};

	private JTextField[] fields = new JTextField[LABELS.length];

	/**
	 * The text each field was given by setItems; Save compares against it to find the fields the
	 * user changed.
	 */
	private String[] shown = new String[LABELS.length];

	private Track2[] items = new Track2[0];

	PropertiesPanel() {
		super(new MigLayout("wrap 2", "[][grow,fill,200::]"));
		for (int i = 0; i < LABELS.length; i++) {
			this.fields[i] = new JTextField();
			add(new JLabel(LABELS[i]));
			add(this.fields[i]);
		}
		JButton save = new JButton("Save");
		save.addActionListener(this);
		add(save, "skip, right");
	}

	public void setItems(Track2[] items) {
		this.items = items;
		for (int i = 0; i < LABELS.length; i++) {
			// A field keeps the first track's value only while every track matches it: artists A,
			// A, B give an empty field, and a null first value also leaves it empty.
			String common = items.length > 0 ? get(items[0], i) : null;
			for (Track2 item : items) {
				if (common != null && !common.equals(get(item, i))) {
					common = null;
				}
			}
			this.shown[i] = common != null ? common : "";
			this.fields[i].setText(this.shown[i]);
		}
	}

	/**
	 * Save: the changed fields go to every track, then to the library and, when the settings say
	 * so, into the files.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		for (Track2 item : this.items) {
			for (int i = 0; i < LABELS.length; i++) {
				// An untouched field keeps each track's own value, even one left blank because the
				// tracks differ. Clearing a field that showed a value sets an empty string on
				// every track.
				if (!this.fields[i].getText().equals(this.shown[i])) {
					set(item, i, this.fields[i].getText());
				}
			}
			FileArchive.getInstance().saveTrack(item);
			if (SystemPreferences.getInstance().isSaveMetaInformationToFile()) {
				MetaFileWriter.getInstance().writeMetaInformation(item, true);
			}
		}
		// Records the saved values again, so the next Save sees only later edits.
		setItems(this.items);
	}

	/**
	 * Indices follow LABELS, and set uses the same order; the default branch serves index 8,
	 * Version.
	 */
	private static String get(Track2 track, int field) {
		switch (field) {
			case 0: return track.getArtist();
			case 1: return track.getTitle();
			case 2: return track.getAlbum();
			case 3: return track.getGenre();
			case 4: return track.getYear();
			case 5: return track.getComments();
			case 6: return track.getComposer();
			case 7: return track.getDanceStyle();
			default: return track.getVersion();
		}
	}

	private static void set(Track2 track, int field, String value) {
		switch (field) {
			case 0: track.setArtist(value); break;
			case 1: track.setTitle(value); break;
			case 2: track.setAlbum(value); break;
			case 3: track.setGenre(value); break;
			case 4: track.setYear(value); break;
			case 5: track.setComments(value); break;
			case 6: track.setComposer(value); break;
			case 7: track.setDanceStyle(value); break;
			default: track.setVersion(value); break;
		}
	}
}
