/*
 * Accepts any transfer offering a Java file list and hands the whole list to the model's addFiles,
 * with false as its second argument; no filtering by file type happens here.
 */
package solvato;

import java.awt.datatransfer.DataFlavor;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.TransferHandler;

/**
 * Adds the audio files dropped on a list (the waitlist, a playlist) at its end.
 */
final class WaitlistDropHandler extends TransferHandler {
	private Logger logger = Logger.getLogger(getClass().getName());
	private PlaylistModel manager;

	WaitlistDropHandler(PlaylistModel manager) {
		this.manager = manager;
	}

	@Override
	public final boolean canImport(TransferSupport support) {
		return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
	}

	@Override
	public final boolean importData(TransferSupport support) {
		// importData can be reached for a transfer canImport would refuse, so the flavour is
		// checked again.
		if (!canImport(support)) {
			return false;
		}
		try {
			manager.addFiles((List) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor), false);
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "Drop not taken", e);
			return false;
		}
	}
}
