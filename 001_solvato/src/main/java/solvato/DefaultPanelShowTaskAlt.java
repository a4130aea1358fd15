/*
 * Puts the frame's default glass pane back when run; showRightPanel passes it to the toolbar
 * overlay's fade-out.
 */
package solvato;

final class DefaultPanelShowTaskAlt
		implements Runnable
{
	private MainFrame frame;

	DefaultPanelShowTaskAlt(MainFrame frame)
	{
		this.frame = frame;
	}

	public final void run()
	{
		this.frame.setGlassPane(this.frame.defaultGlassPane);
	}
}
