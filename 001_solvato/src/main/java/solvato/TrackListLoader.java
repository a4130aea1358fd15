package solvato;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Fills the track table with a playlist's tracks off the event thread, then runs the callbacks.
 * A cancelled load leaves the table as it is.
 */
final class TrackListLoader extends SwingWorker<ArrayList<Track2>, Object> {

	private Logger logger = Logger.getLogger(getClass().getName());

	private TrackTable table;

	private Playlist list;

	private Runnable[] callbacks;

	/**
	 * The executor ids and flags describe the load for the deck playlists; the table's load
	 * needs none of them.
	 */
	TrackListLoader(TrackTable table, Playlist list, int oldExecutorId, int newExecutorId,
			boolean recalculateTrackIDs, boolean trackListActive, Runnable[] callbacks) {
		this.table = table;
		this.list = list;
		this.callbacks = callbacks;
	}

	@Override
	protected final ArrayList<Track2> doInBackground() {
		return this.list.getTracks();
	}

	@Override
	protected final void done() {
		if (isCancelled()) {
			return;
		}
		try {
			this.table.getTableModel().showTracks(get());
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		} catch (ExecutionException e) {
			logger.log(Level.WARNING, "", e);
			return;
		}
		for (Runnable callback : this.callbacks) {
			callback.run();
		}
	}
}
