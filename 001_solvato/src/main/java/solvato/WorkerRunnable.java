/*
 * Runnable whose run starts the given shutdown worker by calling its execute method.
 */
package solvato;

final class WorkerRunnable implements Runnable
	{
		private ShutdownWorker worker;
		private MainFrame mainFrame;

		WorkerRunnable( MainFrame mainFrame, ShutdownWorker worker )
		{
			this.worker = worker;
		}

		@Override
		public final void run()
		{
			worker.execute();
		}
	}
