package solvato;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.jdesktop.jdic.fileutil.FileUtil;

/**
 * Moves the files of the track table's selected tracks to the trash, or deletes them, and takes the
 * tracks whose file is gone out of the playlist and the library.
 */
final class DeleteFilesTask implements Runnable {

	private Logger logger = Logger.getLogger(getClass().getName());

	private TrackTable table;

	DeleteFilesTask(TrackTable table) {
		this.table = table;
	}

	@Override
	public final void run() {
		ArrayList<Track2> deleted = new ArrayList<Track2>();
		for (Track2 track : this.table.getSelectedItems()) {
			if (FileUtil.recycle(track.getFile())) {
				deleted.add(track);
			} else {
				logger.warning("Could not delete " + track.getFile());
			}
		}
		this.table.getController().removeTracks(deleted, true);
	}
}
