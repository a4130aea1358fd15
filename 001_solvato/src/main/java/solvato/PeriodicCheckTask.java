package solvato;

import java.util.TimerTask;

/**
 * Timer task that refreshes the license info of the main frame.
 */
final class PeriodicCheckTask extends TimerTask
{
	private MainFrame mainFrame;

	PeriodicCheckTask( MainFrame mainFrame )
	{
		this.mainFrame = mainFrame;
	}

	@Override
	public final void run()
	{
		// Runs on the java.util.Timer thread, not the Swing event thread.
		mainFrame.licenseInfo.refresh();
	}

}
