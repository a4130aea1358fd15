/*
 * Starts a copy drag of the track table's selected files and serves as that drag's own
 * transferable. dragGestureRecognized collects the files into a list, and getTransferData later
 * hands out that list. This instance carries the state between the two calls.
 */
package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Drags the files of the track table's selected tracks, as a file list other views and programs
 * take.
 */
final class TrackDragGestureListener implements DragGestureListener, Transferable {

	private TrackTable table;

	private List<File> files = new ArrayList<File>();

	TrackDragGestureListener(TrackTable table) {
		this.table = table;
	}

	@Override
	public final void dragGestureRecognized(DragGestureEvent event) {
		// A fresh list for each gesture keeps files from an earlier drag out; tracks that are null
		// or have no file are skipped.
		this.files = new ArrayList<File>();
		for (Track2 track : this.table.getSelectedItems()) {
			if (track != null && track.getFile() != null) {
				this.files.add(track.getFile());
			}
		}
		// With no file to carry, no drag starts.
		if (!this.files.isEmpty()) {
			event.startDrag(DragSource.DefaultCopyDrop, this);
		}
	}

	@Override
	public final DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] {DataFlavor.javaFileListFlavor};
	}

	@Override
	public final boolean isDataFlavorSupported(DataFlavor flavor) {
		return DataFlavor.javaFileListFlavor.equals(flavor);
	}

	@Override
	public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		// A copy, so the receiver can't change the list kept for this drag.
		return new ArrayList<File>(this.files);
	}
}
