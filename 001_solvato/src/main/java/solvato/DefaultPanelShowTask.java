/*
 * Puts the frame's default glass pane back when run; showLeftPanel passes it to the left overlay's
 * fade-out.
 */
package solvato;

final class DefaultPanelShowTask
implements Runnable
{
	private MainFrame frame;

	DefaultPanelShowTask(MainFrame frame)
	{
		this.frame = frame;
	}

	public final void run()
	{
		this.frame.setGlassPane(this.frame.defaultGlassPane);
	}
}
