/*
 * Switches key capture on and off for learn mode. While the toggle is selected, the panel's key
 * capture adapter is attached to the panel, the learn toggle and the key table; on deselection it
 * is removed from all three.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class LearnItemListener implements ItemListener
{
	private KeyMappingPanel panel;

	LearnItemListener(KeyMappingPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e)
	{
		if (e.getStateChange() == ItemEvent.SELECTED)
		{
			panel.addKeyListener(panel.keyListener);
			panel.learnToggle.addKeyListener(panel.keyListener);
			panel.keyTable.addKeyListener(panel.keyListener);
		}
		else
		{
			panel.removeKeyListener(panel.keyListener);
			panel.learnToggle.removeKeyListener(panel.keyListener);
			panel.keyTable.removeKeyListener(panel.keyListener);
		}
	}
}
