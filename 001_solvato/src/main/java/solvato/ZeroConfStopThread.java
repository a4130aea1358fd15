package solvato;

final class ZeroConfStopThread extends Thread
	{

		private ShutdownWorker worker;

		ZeroConfStopThread( ShutdownWorker worker )
		{
		}

		@Override
		public final void run()
		{
			// Started only when ZeroConfService.instance exists. ShutdownWorker joins this thread
			// before finishing.
			ZeroConfService.getInstance().stop();
		}
	}
