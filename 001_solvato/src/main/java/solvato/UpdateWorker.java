package solvato;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Runs the update check off the event thread and returns no result.
 */
final class UpdateWorker extends SwingWorker
{
	private MainFrame frame;

	UpdateWorker(MainFrame paramMainFrame)
	{
	}

	protected final Object doInBackground()
	{
		AudioController update = new AudioController();
		update.check(true);
		return null;
	}
}
