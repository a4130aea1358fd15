/*
 * Panel whose painting is delegated to the owning ScrollingBarsFrame; update paints straight away
 * without clearing, and repaint messages from the system are ignored.
 */
package solvato;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

final class BarsPanel extends JPanel
{
	private ScrollingBarsFrame frame;
	
	public BarsPanel(ScrollingBarsFrame pp)
	{
		super();
		frame = pp;	
		this.setIgnoreRepaint(true);
		this.setOpaque(true);
		this.setBackground(Color.RED);
	}
	
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		frame.paintBars(g);
	}
	
	@Override
	public void update(Graphics g) {
		paint(g);
	}
}
