/*
 * Thread that stops the main frame's license info, reached through the shutdown worker.
 */
package solvato;

final class MicStopThread extends Thread
	{

		private ShutdownWorker worker;

		MicStopThread( ShutdownWorker worker )
		{
			this.worker = worker;
		}

		@Override
		public final void run()
		{
			worker.mainFrame.licenseInfo.stop();
		}
	}
