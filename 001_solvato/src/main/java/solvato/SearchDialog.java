package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

/**
 * The detailed search of the library: artist, title, album, genre and a BPM range whose bounds can
 * be picked from preset values. Enter in a field searches; OK searches and closes. The library
 * view shows the tracks found.
 */
public final class SearchDialog extends BaseDialog {

	private static final String[] BPM_PRESETS = {"", "60", "80", "100", "120", "140", "160", "180"};

	/** The lower BPM bound and its presets. */
	JTextField firstField = new JTextField(4);

	JComboBox firstCombo = new PresetComboBox(BPM_PRESETS);

	/** The upper BPM bound and its presets. */
	JTextField secondField = new JTextField(4);

	JComboBox secondCombo = new PresetComboBox(BPM_PRESETS);

	JCheckBox clearDetailCheckBox = new CheckBox("");

	/** The field that had the focus last; it gets it back when the dialog is activated again. */
	Component focusedComponent;

	Component defaultFocus;

	JDialog window = this;

	JButton defaultButton = new TextButton();

	private JTextField artistField = new JTextField(20);

	private JTextField titleField = new JTextField(20);

	private JTextField albumField = new JTextField(20);

	private JTextField genreField = new JTextField(20);

	/**
	 * @param criteria the search shown at first, or null for empty fields; the fields start empty
	 *            too when the detail search is to be cleared
	 */
	public SearchDialog(Frame owner, SearchCriteria criteria) {
		super(owner, Translator.getInstance().getText("filearchive/dialogs/dialog[@id='search']/title"));
		Translator translator = Translator.getInstance();
		JPanel content = new JPanel(new MigLayout("wrap 4", "[][grow,fill][][]"));
		JTextField[] textFields = {artistField, titleField, albumField, genreField};
		String[] labels = {TrackTableModel.artistHeader, TrackTableModel.titleHeader, TrackTableModel.albumHeader,
				TrackTableModel.genreHeader};
		FocusTracker focusTracker = new FocusTracker(this);
		ActionDelegate delegate = new ActionDelegate(this);
		for (int i = 0; i < textFields.length; i++) {
			content.add(new JLabel(labels[i]));
			content.add(textFields[i], "span 3");
			textFields[i].addKeyListener(focusTracker);
			textFields[i].addActionListener(delegate);
		}
		NumericInputVerifier verifier = new NumericInputVerifier(this);
		for (JTextField field : new JTextField[] {firstField, secondField}) {
			field.setInputVerifier(verifier);
			field.addKeyListener(focusTracker);
			field.addActionListener(delegate);
		}
		firstCombo.addItemListener(new ComboTextSyncFirst(this));
		secondCombo.addItemListener(new ComboTextSyncSecond(this));
		content.add(new JLabel(TrackTableModel.bpmHeader));
		content.add(firstField, "split 2");
		content.add(firstCombo);
		content.add(secondField, "split 2");
		content.add(secondCombo);
		translator.translateCheckBox(clearDetailCheckBox, "filearchive/dialogs/dialog[@id='search']/jcheckbox[@id='clear']");
		clearDetailCheckBox.setSelected(SystemPreferences.getInstance().isClearFASearchEnabled());
		clearDetailCheckBox.addItemListener(new ClearDetailSearchListener(this));
		content.add(clearDetailCheckBox, "newline, span 4");

		defaultButton.setAction(new ActionCallback(this));
		translator.translateButton(defaultButton, "general/jbutton[@id='ok']");
		JButton cancelButton = new TextButton();
		translator.translateButton(cancelButton, "general/jbutton[@id='cancel']");
		cancelButton.addActionListener(new CancelActionListener(this));
		JPanel buttons = createButtonPanel();
		buttons.add(defaultButton);
		buttons.add(cancelButton);

		defaultFocus = artistField;
		addWindowListener(new WindowFocusHandler(this));
		reset(clearDetailCheckBox.isSelected() ? null : criteria);
		setDialogContent(content, buttons, defaultButton);
		setLocationRelativeTo(owner);
	}

	/**
	 * Fills the fields from the search, or empties them for null.
	 */
	void reset(SearchCriteria criteria) {
		SearchCriteria c = criteria != null ? criteria : new SearchCriteria();
		artistField.setText(c.artist);
		titleField.setText(c.title);
		albumField.setText(c.album);
		genreField.setText(c.genre);
		firstField.setText(c.maxBpm > 0 ? String.valueOf((int) c.minBpm) : "");
		secondField.setText(c.maxBpm > 0 ? String.valueOf((int) c.maxBpm) : "");
	}

	/**
	 * Searches what the fields hold.
	 */
	void apply() {
		SearchCriteria criteria = new SearchCriteria();
		criteria.artist = textOf(artistField);
		criteria.title = textOf(titleField);
		criteria.album = textOf(albumField);
		criteria.genre = textOf(genreField);
		criteria.minBpm = numberOf(firstField);
		criteria.maxBpm = secondField.getText().trim().isEmpty() ? (criteria.minBpm > 0 ? Double.MAX_VALUE : 0) : numberOf(secondField);
		SwingUtilities.invokeLater(new SaveAndRefreshTask(this, criteria));
	}

	/**
	 * Searches and closes the dialog.
	 */
	void confirm() {
		apply();
		ok();
	}

	JButton getOkButton() {
		return defaultButton;
	}

	/**
	 * @return the node the search runs in: all tracks; the view keeps those found among its rows
	 */
	ArchiveNodeInfo getCriteria() {
		return new AllTracksQuery();
	}

	private static String textOf(JTextField field) {
		String text = field.getText().trim();
		return text.isEmpty() ? null : text;
	}

	private static double numberOf(JTextField field) {
		try {
			return Double.parseDouble(field.getText().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
