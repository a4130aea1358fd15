/*
 * Thread whose run performs an update check, passing false to UpdateChecker.checkForUpdates.
 */
package solvato;

final class EngineStopThread extends Thread
	{

		private MainFrame mainFrame;

		EngineStopThread( MainFrame mainFrame )
		{
		}

		@Override
		public final void run()
		{
			UpdateChecker checker = new UpdateChecker();
			checker.checkForUpdates( false );
		}
	}
