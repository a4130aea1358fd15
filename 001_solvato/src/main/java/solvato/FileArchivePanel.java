package solvato;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The library view of the main window: the tree of the library's nodes beside the track table,
 * the search field above the table.
 */
public final class FileArchivePanel extends JPanel {

	private FilterPanel filterPanel;

	FileArchivePanel(TrackTable table) {
		super(new BorderLayout());
		this.filterPanel = new FilterPanel(table);
		add(this.filterPanel, BorderLayout.NORTH);
		add(new JScrollPane(table));
		JScrollPane tree = new JScrollPane(new FileArchiveTree(table.controller).getTree());
		tree.setPreferredSize(new Dimension(220, 0));
		add(tree, BorderLayout.WEST);
	}

	FilterPanel getFilterPanel() {
		return this.filterPanel;
	}
}
