/*
 * Background worker that runs an update check off the event thread and returns null;
 * checkForUpdates starts it through a ProgressTask.
 */
package solvato;

import org.jdesktop.swingworker.SwingWorker;

final class UpdateWorker extends SwingWorker
{
	private MainFrame frame;

	UpdateWorker(MainFrame frame)
	{
	}

	protected final Object doInBackground()
	{
		UpdateChecker update = new UpdateChecker();
		update.checkForUpdates(true);
		return null;
	}
}
