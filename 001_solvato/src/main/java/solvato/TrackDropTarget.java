/*
 * Takes file lists dropped on the track table. Playlist files open as playlists, and the rest go
 * to the shown playlist at the drop row, or into the library.
 */
package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Files dropped on the track table: a playlist file opens as a playlist, other files and folders
 * go into the shown playlist at the drop row, or into the library.
 */
final class TrackDropTarget extends DropTarget {

	private Logger logger = Logger.getLogger(getClass().getName());

	private TrackTable table;

	private TrackTableController controller;

	TrackDropTarget(TrackTable table, TrackTableController controller) {
		this.table = table;
		this.controller = controller;
	}

	@Override
	public final synchronized void drop(DropTargetDropEvent event) {
		// Only file lists are taken; anything else is refused before acceptDrop.
		if (!event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			event.rejectDrop();
			return;
		}
		// Accepted before the data is read, so every later path must end in dropComplete, with
		// false when reading fails.
		event.acceptDrop(DnDConstants.ACTION_COPY);
		List<File> dropped;
		try {
			dropped = (List<File>) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
		} catch (UnsupportedFlavorException | IOException e) {
			logger.log(Level.WARNING, "", e);
			event.dropComplete(false);
			return;
		}
		// rowAtPoint gives -1 off the rows, and -1 is passed on as the end of the playlist. A view
		// row is turned into a model row because sorting can change the order.
		int row = this.table.rowAtPoint(event.getLocation());
		int index = row < 0 ? -1 : this.table.convertRowIndexToModel(row);
		ArrayList<File> files = new ArrayList<File>();
		for (File file : dropped) {
			// Each playlist file becomes the shown playlist, so plain files dropped with it go
			// into the last playlist opened.
			if (PlaylistFileReader.isPlaylistFile(file)) {
				Playlist playlist = new Playlist(file.getName());
				this.table.loadFileInto(file, playlist, true);
				this.controller.showPlaylist(playlist);
			} else {
				files.add(file);
			}
		}
		if (!files.isEmpty()) {
			// With a library node shown, getShownPlaylist is null and addFiles imports the files
			// instead.
			this.controller.addFiles(this.controller.getShownPlaylist(), files.toArray(new File[files.size()]), index);
		}
		event.dropComplete(true);
	}
}
