/*
 * Runnable that makes the content panel's overlay visible, reaching the main frame through the
 * shutdown worker.
 */
package solvato;

final class MixerRefreshRunnable implements Runnable
	{

		private ShutdownWorker worker;

		MixerRefreshRunnable( ShutdownWorker worker )
		{
			this.worker = worker;
		}

		@Override
		public final void run()
		{
			worker.mainFrame.contentPanel.getOverlay().setVisible( true );
		}
	}
