/*
 * Reinstalls the glass pane that runWithGlassPane saved; runAfterTransition appends it as the last
 * step.
 */
package solvato;

final class ShowGlassPaneRunnable
implements Runnable
{
	private MainFrame frame;

	ShowGlassPaneRunnable(MainFrame frame)
	{
		this.frame = frame;
	}

	public final void run()
	{
		this.frame.setGlassPane(this.frame.glassPane);
	}
}
