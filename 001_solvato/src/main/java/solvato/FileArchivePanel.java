package solvato;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The library view of the main window: the search field above the track table.
 */
public final class FileArchivePanel extends JPanel {

	private FilterPanel filterPanel;

	FileArchivePanel(TrackTable table) {
		super(new BorderLayout());
		this.filterPanel = new FilterPanel(table);
		add(this.filterPanel, BorderLayout.NORTH);
		add(new JScrollPane(table));
	}

	FilterPanel getFilterPanel() {
		return this.filterPanel;
	}
}
