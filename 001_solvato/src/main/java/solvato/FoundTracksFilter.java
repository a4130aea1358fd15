package solvato;

import java.awt.Component;
import java.util.Collection;
import java.util.HashSet;
import java.util.regex.Pattern;

import org.jdesktop.swingx.decorator.ComponentAdapter;
import org.jdesktop.swingx.decorator.Filter;
import org.jdesktop.swingx.decorator.HighlightPredicate;
import org.jdesktop.swingx.decorator.PatternFilter;

/**
 * Keeps, or highlights, the rows of the track table whose track a search found.
 */
final class FoundTracksFilter extends PatternFilter implements HighlightPredicate {

	private final HashSet<Track2> found;

	private final TrackTable table;

	FoundTracksFilter(Collection<Track2> found, TrackTable table) {
		this.found = new HashSet<Track2>(found);
		this.table = table;
		// PatternFilter tests the rows only while it has a pattern.
		setPattern(Pattern.compile(""));
	}

	@Override
	public boolean test(int row) {
		Filter previous = getMappingFilter();
		return isFound(previous != null ? previous.convertRowIndexToModel(row) : row);
	}

	@Override
	public boolean isHighlighted(Component renderer, ComponentAdapter adapter) {
		return isFound(table.convertRowIndexToModel(adapter.row));
	}

	private boolean isFound(int modelRow) {
		return found.contains(table.getTableModel().getTrack(modelRow));
	}
}
