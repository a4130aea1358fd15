package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Event listener for shutdown events fired by the {@link ShutdownWorker}.
 */
final class ProgressListener implements PropertyChangeListener
{
	private ProgressDialog progressDialog;
	private Runnable[] shutdownHooks;
	private MainFrame mainFrame;
	/** Whether the hooks have run: the worker's own DONE state follows the shutdown's one. */
	private boolean finished;

	ProgressListener( MainFrame mainFrame, ProgressDialog pd, Runnable[] shutdownHooks )
	{
		this.progressDialog = pd;
		this.shutdownHooks = shutdownHooks;
	}

	@Override
	public final void propertyChange( PropertyChangeEvent pce )
	{
		// The worker fires "progress" with an Integer percentage from 1 to 100; a non-Integer
		// value would throw ClassCastException here.
		if ( "progress".equals( pce.getPropertyName() ) )
		{
			int value = (Integer)pce.getNewValue();

			progressDialog.setProgress( value );
		}
		else if ( "progress_msg".equals( pce.getPropertyName() ) )
		{
			String text = (String)pce.getNewValue();

			progressDialog.setMessage( text );
		}
		else if ( FrameProvider.isDone( pce ) && !finished )
		{
			finished = true;
			// The dialog is disposed before the hooks run. Hooks run in array order, then the JVM
			// exits with status 0.
			progressDialog.dispose();

			for ( Runnable r : shutdownHooks )
			{
				r.run();
			}

			// and finally quit the app
			System.exit( 0 );
		}
	}

}
