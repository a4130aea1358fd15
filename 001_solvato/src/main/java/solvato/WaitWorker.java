package solvato;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Sleeps three seconds off the event thread, then shows a message in the dialog.
 */
public final class WaitWorker extends SwingWorker<Boolean,Void>
{
	private WaitDialog d;
	public WaitWorker(final WaitDialog w)
	{
		d=w;
	}
	
	
	@Override
	protected Boolean doInBackground() throws Exception
	{
		// Always returns true.
		Thread.sleep(3000); // simulate delay
		return true;
	}
	// this will be called by the dispatch thread after doInBackground()
	@Override
	protected void done()
	{
		System.out.println("finfished. show message");
		d.showMessage("Finished");
	}}
