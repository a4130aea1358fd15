package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Runs a worker in the background and shows a progress window with a title and a message until
 * the worker is done.
 */
final class ProgressTask implements PropertyChangeListener {

	private SwingWorker worker;
	private ProgressDialog dialog;

	ProgressTask(SwingWorker worker, String title, String message) {
		this.worker = worker;
		dialog = new ProgressDialog(FrameProvider.getFrame());
		dialog.setTitle(title);
		dialog.setMessage(message);
	}

	void start() {
		worker.addPropertyChangeListener(this);
		dialog.setVisible(true);
		worker.execute();
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (FrameProvider.isDone(event)) {
			dialog.dispose();
		}
	}
}
