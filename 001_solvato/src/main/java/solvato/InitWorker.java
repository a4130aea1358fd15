/*
 * SwingWorker subclass built from a table model; its background step returns null.
 */
package solvato;

import org.jdesktop.swingworker.SwingWorker;

final class InitWorker extends SwingWorker {

	private TrackTableModel owner;

	InitWorker(TrackTableModel owner) {
	}

	protected final Object doInBackground() {
		return null;

	}

}
