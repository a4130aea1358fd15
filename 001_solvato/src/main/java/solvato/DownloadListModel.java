/*
 * Keeps the entries in a list and reports each change through the fire methods, so the view
 * updates only the rows that changed.
 */
package solvato;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The entries of a DownloadList, in the order they arrived.
 */
final class DownloadListModel extends AbstractListModel {

	private final List<DownloadEntry> entries = new ArrayList<DownloadEntry>();

	DownloadListModel(DownloadList list) {
	}

	@Override
	public final int getSize() {
		return entries.size();
	}

	@Override
	public final Object getElementAt(int index) {
		return entries.get(index);
	}

	final void addEntry(DownloadEntry entry) {
		entries.add(entry);
		// The new entry is always last, so the first add reports the interval 0 to 0.
		fireIntervalAdded(this, entries.size() - 1, entries.size() - 1);
	}

	final void removeEntry(DownloadEntry entry) {
		int index = entries.indexOf(entry);
		// An entry that isn't held removes nothing and fires no event.
		if (index >= 0) {
			entries.remove(index);
			fireIntervalRemoved(this, index, index);
		}
	}

	final void clearEntries() {
		int size = entries.size();
		// An empty model fires nothing, since the interval 0 to -1 is not valid.
		if (size > 0) {
			entries.clear();
			fireIntervalRemoved(this, 0, size - 1);
		}
	}

	final int indexOfEntry(DownloadEntry entry) {
		return entries.indexOf(entry);
	}

	/** The entry of the upload with this id, or null. */
	final DownloadEntry findEntry(long uploadId) {
		// Scans in arrival order and returns the first entry with a matching id.
		for (DownloadEntry entry : entries) {
			if (entry.item.uploadId == uploadId) {
				return entry;
			}
		}
		return null;
	}
}
