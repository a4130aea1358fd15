/*
 * Listener added to the skinned title bar's iconify menu items; each click calls the frame's
 * applyMacDockHide.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IconifyMenuListener
implements ActionListener
{
	private MainFrame frame;

	IconifyMenuListener(MainFrame frame)
	{
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent event)
	{
		this.frame.applyMacDockHide();
	}
}
