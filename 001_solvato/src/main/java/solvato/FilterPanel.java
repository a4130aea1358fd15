package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.decorator.Filter;
import org.jdesktop.swingx.decorator.HighlightPredicate;
import org.jdesktop.swingx.decorator.Highlighter;

/**
 * The library's search field: the text typed is searched in the visible columns of the track
 * table, which then shows only the rows found (filter mode) or highlights them. Text with column
 * prefixes (artist:, bpm:120-130, ...; see SearchQueryType) is searched in the library, as the
 * detailed search dialog that the button opens does.
 */
final class FilterPanel extends JPanel implements DocumentListener, Observer {

	private TrackTable table;

	private JTextField field = new JTextField();

	private boolean filterMode = SystemPreferences.getInstance().getFileArchiveSearchType()
			== TrackFilter.SEARCH_TYPE_FILTER.getId();

	private Highlighter highlighter;

	/** The search typed last. */
	SearchCriteria criteria;

	FilterPanel(TrackTable table) {
		super(new BorderLayout(5, 0));
		this.table = table;
		add(new JLabel("Search"), BorderLayout.WEST);
		add(this.field);
		TextButton detailsButton = new TextButton("...");
		detailsButton.addActionListener(new OpenSearchDialogListener(this));
		add(detailsButton, BorderLayout.EAST);
		this.field.getDocument().addDocumentListener(this);
		FileArchive.getInstance().addObserver(this);
	}

	/**
	 * @param filterMode true: only the rows found stay; false: they are highlighted
	 */
	void setFilterMode(boolean filterMode) {
		this.filterMode = filterMode;
		search(this.field.getText());
	}

	/**
	 * Searches the text, ignoring case; an empty text shows all rows plain.
	 */
	void search(String text) {
		if (text.length() == 0) {
			show(null, null);
			return;
		}
		this.criteria = SearchQueryType.parse(text);
		if (this.criteria.query == null) {
			ImportService.getInstance().importTracks(this.criteria, new AllTracksQuery(), true);
			return;
		}
		Pattern pattern = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
		RowPatternFilter filter = new RowPatternFilter(this.table);
		filter.enableTableColumns(true);
		filter.setPattern(pattern);
		show(filter, new PatternHighlighter(pattern, 0, this.table));
	}

	/**
	 * A search of the library found these tracks: their rows are kept or highlighted.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final void update(Observable library, Object result) {
		if (result instanceof ArrayList) {
			FoundTracksFilter found = new FoundTracksFilter((ArrayList<Track2>) result, this.table);
			show(found, found);
		}
	}

	/**
	 * Keeps the rows the filter accepts, or highlights those the predicate marks; null for both
	 * shows all rows plain.
	 */
	private void show(Filter filter, HighlightPredicate rows) {
		if (this.highlighter != null) {
			this.table.removeHighlighter(this.highlighter);
			this.highlighter = null;
		}
		if (this.filterMode && filter != null) {
			this.table.applyFilters(filter);
		} else {
			this.table.applyFilters();
			if (rows != null) {
				this.highlighter = new ColorHighlighter(rows, TableHighlight.color, null);
				this.table.addHighlighter(this.highlighter);
			}
		}
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		search(this.field.getText());
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		search(this.field.getText());
	}

	@Override
	public final void changedUpdate(DocumentEvent e) {
	}
}
