/*
 * Listener added to the skinned title bar's Minimize button; each press calls applyMacDockHide,
 * which acts only on macOS at the skin resolution.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MinimizeButtonListener
implements ActionListener
{
	private MainFrame frame;

	MinimizeButtonListener(MainFrame frame)
	{
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent event)
	{
		this.frame.applyMacDockHide();
	}
}
