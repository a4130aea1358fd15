/*
 * Closable demo that stacks a yellow panel, a red panel and a toggle button in three rows.
 * Selecting the toggle hides the yellow panel, and hidemode 2 then gives it no size and no gaps.
 * doLayout resizes the demo to its new preferred size, so it shrinks and grows with the toggle.
 */
package solvato;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

import net.miginfocom.swing.MigLayout;

final class TogglePanelDemo extends ClosablePanel
{
	TogglePanelDemo()
	{
		final JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setSize(400, 300);
		panel.setPreferredSize(new Dimension(400,300));
		
		panel.setOpaque(true);
		panel.setBackground(Color.yellow);
		
		JPanel panel2 = new JPanel();
		panel2.setSize(400, 100);
		panel2.setOpaque(true);
		panel2.setBackground(Color.red);
		
		JToggleButton toggle = new JToggleButton("ok");
		toggle.addActionListener(new TogglePanelListener(this, panel, toggle));
		setLayout(new MigLayout("hidemode 2", "[grow]", "[][][]"));
		add(panel, "");
		add(panel2, "newline");
		add(toggle, "newline");
	}
	
	@Override
	public void doLayout()
	{
		super.doLayout();
		
		// The size is only set when it differs from the preferred size, so a layout that already
		// fits changes nothing.
		if(!this.getPreferredSize().equals(this.getSize()))
		{
			this.setSize(this.getPreferredSize());
		}
	}
	
}
