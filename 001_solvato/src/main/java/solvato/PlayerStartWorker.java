/*
 * Starts a load worker and waits for it off the event thread. Then, on the event thread, it starts
 * the runner's deck and repaints the table, but only when the load reported true.
 */
package solvato;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Runs a deck load and starts the deck once the track is in.
 */
final class PlayerStartWorker extends SwingWorker<Boolean, Object> {

	private Logger logger = Logger.getLogger(getClass().getName());

	private TrackTable table;

	private SwingWorker task;

	private DeckTaskRunner runner;

	PlayerStartWorker(TrackTable table, SwingWorker task, DeckTaskRunner runner) {
		this.table = table;
		this.task = task;
		this.runner = runner;
	}

	@Override
	protected final Boolean doInBackground() throws Exception {
		this.task.execute();
		// get blocks this background thread until the load ends. A null or false result counts as
		// a failed load, so the deck is not started.
		return Boolean.TRUE.equals(this.task.get());
	}

	@Override
	protected final void done() {
		try {
			if (get()) {
				this.runner.getDeck().startPlayback(false);
				this.table.repaint();
			}
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		} catch (ExecutionException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
