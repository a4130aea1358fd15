package solvato;

import java.awt.Component;
import java.awt.Font;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws the entries of a pick list (genres, dance styles); a value that is not in the list is drawn
 * in italics.
 */
final class ListEntryRenderer extends DefaultListCellRenderer {

	final List<String> entries;

	ListEntryRenderer(List<String> entries) {
		this.entries = entries;
	}

	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		setFont(getFont().deriveFont(value == null || this.entries.contains(value) ? Font.PLAIN : Font.ITALIC));
		return this;
	}
}
