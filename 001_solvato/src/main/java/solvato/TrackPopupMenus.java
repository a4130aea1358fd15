/*
 * Builds the track table's context menu from ITEMS with one shared listener. The listener maps
 * each item's action command back to its position in ITEMS and calls the matching table or
 * controller method.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The track table's context menu; each item runs one of the table's actions.
 */
final class TrackPopupMenus implements ActionListener {

	/**
	 * actionPerformed picks each action by index, so inserting or reordering entries shifts which
	 * method each item calls.
	 */
	private static final String[] ITEMS = {"Load", "Play", "Preview", "Tags...", "Remove", "Delete from disk",
			"Clear", "Refresh", "Import from iTunes...", "Info"};

	private TrackTableController controller;

	private TrackPopupMenus(TrackTableController controller) {
		this.controller = controller;
	}

	static JPopupMenu createMenu(TrackTableController controller) {
		JPopupMenu menu = new JPopupMenu();
		TrackPopupMenus listener = new TrackPopupMenus(controller);
		for (String item : ITEMS) {
			JMenuItem menuItem = new JMenuItem(item);
			menuItem.addActionListener(listener);
			menu.add(menuItem);
		}
		return menu;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		TrackTable table = this.controller.getTable();
		// A JMenuItem's action command defaults to its text, here the ITEMS entry.
		String item = e.getActionCommand();
		if (item.equals(ITEMS[0])) {
			table.loadSelectedTrack();
		} else if (item.equals(ITEMS[1])) {
			table.onSelectionAction(true);
		} else if (item.equals(ITEMS[2])) {
			// Preview has no direct method; it fires the table's "previewTrack" action with a null
			// event.
			table.getActionMap().get("previewTrack").actionPerformed(null);
		} else if (item.equals(ITEMS[3])) {
			// Only the tag dialog goes through the controller; every other item calls the table.
			this.controller.showId3Dialog();
		} else if (item.equals(ITEMS[4])) {
			table.removeSelectedTracks();
		} else if (item.equals(ITEMS[5])) {
			table.deleteFilesFromDisk();
		} else if (item.equals(ITEMS[6])) {
			table.onClear();
		} else if (item.equals(ITEMS[7])) {
			table.onRefresh();
		} else if (item.equals(ITEMS[8])) {
			table.importFromItunes();
		} else if (item.equals(ITEMS[9])) {
			table.showInfoDialog();
		}
	}
}
