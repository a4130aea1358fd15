package solvato;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders texts by the table's language, ignoring case; empty values come first.
 */
final class IgnoreCaseComparator implements Comparator<Object> {

	private Collator collator;

	IgnoreCaseComparator(TrackTable table) {
		this.collator = Collator.getInstance(table.getLocale());
		this.collator.setStrength(Collator.SECONDARY);
	}

	@Override
	public final int compare(Object o1, Object o2) {
		if (o1 == null || o2 == null) {
			return o1 == null ? (o2 == null ? 0 : -1) : 1;
		}
		return this.collator.compare(o1.toString(), o2.toString());
	}
}
