/*
 * Shows the songs of an iTunes library XML file in a modal table and reports which songs the user
 * picked. The caller sets the labels and the library location, calls showDialog, and on 0 reads
 * getSelectedFiles. readLibrary fills the table model and the files list side by side, so model
 * row i belongs to files entry i. The search field rebuilds the table's row filter on each edit,
 * and getSelectedFiles maps the filtered view rows back to model rows to find the files.
 */
package solvato;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.FilterPipeline;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import net.miginfocom.swing.MigLayout;

/**
 * Lets the user pick songs of an iTunes library file (its XML property list): a table of title,
 * artist, length and genre with a search field.
 */
final class ITunesChooserDialog extends JDialog implements ActionListener, DocumentListener {

	private Logger logger = Logger.getLogger(getClass().getName());

	private String addText = "Add", cancelText = "Cancel", statusText = "Songs:", libraryText = "Library:",
			searchText = "Search:", noLibraryFoundText = "No library found", unknownFormatText = "Unknown library format";

	private File location;

	private JXTable table;

	private JTextField searchField = new JTextField();

	private ArrayList<File> files = new ArrayList<File>();

	/**
	 * Stays 1 unless the add button closes the dialog, so closing through the window frame counts
	 * as cancel.
	 */
	private int result = 1;

	void setAddButtonText(String text) { this.addText = text; }

	void setCancelButtonText(String text) { this.cancelText = text; }

	void setStatusText(String text) { this.statusText = text; }

	void setLibraryText(String text) { this.libraryText = text; }

	void setSearchText(String text) { this.searchText = text; }

	void setNoLibraryFoundText(String text) { this.noLibraryFoundText = text; }

	void setUnknownFormatText(String text) { this.unknownFormatText = text; }

	void setLibraryLocation(File location) { this.location = location; }

	/**
	 * @return 0 when songs are to be added, 1 else
	 */
	int showDialog(Frame owner) {
		// A missing path or a folder ends here, before any table or window is built.
		if (this.location == null || !this.location.isFile()) {
			JOptionPane.showMessageDialog(owner, this.noLibraryFoundText);
			return 1;
		}
		DefaultTableModel model = new DefaultTableModel(new Object[] {ITunesColumn.TITLE.label,
				ITunesColumn.ARTIST.label, ITunesColumn.LENGTH.label, ITunesColumn.GENRE.label}, 0);
		// Any exception from parsing, such as from a missing Tracks key or a Total Time that is
		// not a number, is shown as an unknown format and the dialog is not opened.
		try {
			readLibrary(model);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			JOptionPane.showMessageDialog(owner, this.unknownFormatText);
			return 1;
		}
		this.table = new JXTable(model);
		this.table.setEditable(false);
		JButton add = new JButton(this.addText);
		add.setActionCommand("add");
		add.addActionListener(this);
		JButton cancel = new JButton(this.cancelText);
		cancel.addActionListener(this);
		this.searchField.getDocument().addDocumentListener(this);
		setLayout(new MigLayout("wrap 2, fill", "[][grow,fill]", "[][][grow,fill][]"));
		add(new JLabel(this.libraryText));
		add(new JLabel(this.location.getPath()));
		add(new JLabel(this.searchText));
		add(this.searchField);
		add(new JScrollPane(this.table), "span 2, w 500, h 300");
		// The count is taken once here, so it stays the total number of songs while a search hides
		// rows.
		add(new JLabel(this.statusText + " " + model.getRowCount()));
		add(add, "split 2, right");
		add(cancel);
		// Being modal, setVisible blocks until actionPerformed disposes the dialog, so result is
		// returned only after the user has chosen.
		setModal(true);
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
		return this.result;
	}

	/**
	 * Fills the model from the library file: the dict after the key "Tracks" holds one dict per
	 * song, with Name, Artist, Total Time (ms), Genre and Location (a file URL).
	 */
	private void readLibrary(DefaultTableModel model) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Stops the parser from fetching the DTD that the property list declares; a parser without
		// this feature throws here, which showDialog reports as unknown format.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// getElementsByTagName lists elements in document order, so item 0 is the outermost dict,
		// the library's top level.
		Element root = (Element) factory.newDocumentBuilder().parse(this.location).getDocumentElement()
				.getElementsByTagName("dict").item(0);
		Element tracks = (Element) next(keyNamed(root, "Tracks"));
		for (Node song = tracks.getFirstChild(); song != null; song = song.getNextSibling()) {
			if (!"dict".equals(song.getNodeName())) {
				continue;
			}
			// Songs without a Location are skipped before their row is added, which keeps model
			// rows and files in step.
			String location = text(song, "Location");
			if (location == null) {
				continue;
			}
			String time = text(song, "Total Time");
			// Total Time is in milliseconds; a song without it shows a length of 0.
			model.addRow(new Object[] {text(song, "Name"), text(song, "Artist"),
					Track2.formatLength(time != null ? Long.parseLong(time) : 0), text(song, "Genre")});
			URI uri = new URI(location);
			this.files.add(new File(new URI(uri.getScheme(), null, uri.getPath(), null)));
		}
	}

	/**
	 * Looks only at the dict's direct children, so keys of nested dicts are not matched; null when
	 * no key matches.
	 */
	private static Node keyNamed(Node dict, String key) {
		for (Node child = dict.getFirstChild(); child != null; child = child.getNextSibling()) {
			if ("key".equals(child.getNodeName()) && key.equals(child.getTextContent())) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Skips the whitespace text nodes between a key and its value element; null when no element
	 * follows.
	 */
	private static Node next(Node node) {
		Node value = node.getNextSibling();
		while (value != null && value.getNodeType() != Node.ELEMENT_NODE) {
			value = value.getNextSibling();
		}
		return value;
	}

	/**
	 * Null when the dict lacks the key, otherwise the text of the value element after it.
	 */
	private static String text(Node dict, String key) {
		Node keyNode = keyNamed(dict, key);
		return keyNode != null ? next(keyNode).getTextContent() : null;
	}

	/**
	 * @return the files of the selected songs
	 */
	ArrayList<File> getSelectedFiles() {
		ArrayList<File> selected = new ArrayList<File>();
		for (int row : this.table.getSelectedRows()) {
			// The search filter changes which song sits at each view row, so the view index must
			// be converted before indexing files.
			selected.add(this.files.get(this.table.convertRowIndexToModel(row)));
		}
		return selected;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The cancel button has no action command set, so it sends its label and the result
		// becomes 1.
		this.result = "add".equals(e.getActionCommand()) ? 0 : 1;
		dispose();
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		search();
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		search();
	}

	/**
	 * Plain text fields fire this only for attribute changes, which leave the search text as it
	 * is.
	 */
	@Override
	public final void changedUpdate(DocumentEvent e) {
	}

	private void search() {
		RowPatternFilter filter = new RowPatternFilter();
		// Pattern.quote makes the typed text match literally, so characters such as ( or * are not
		// read as regex; an empty field matches every row.
		filter.setPattern(Pattern.compile(Pattern.quote(this.searchField.getText()), Pattern.CASE_INSENSITIVE));
		this.table.setFilters(new FilterPipeline(filter));
	}
}
